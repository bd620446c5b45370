package com.galvemex.remotesupport.common.dto;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 Use this class to construct Json formatted message that needs to get send or receive from the peer
 */
public abstract class Message {
    private static final String TYPE = "type";

    public enum Type {
        PEER_INFO
    }

    @Override
    public String toString() {
        // getJsonObject must return a new object each time, because the "type" key is written into
        // it here.
        JSONObject jsonObject = getJsonObject();
        try {
            // Locale.ROOT keeps the lower-casing the same on every device locale, giving
            // "peer_info".
            jsonObject.put(TYPE,getType().name().toLowerCase(Locale.ROOT));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public abstract Type getType();
    public abstract JSONObject getJsonObject();
}
