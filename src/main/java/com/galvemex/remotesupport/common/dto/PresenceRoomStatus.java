/*
 * Status of a presence room: its id, whether it is remote, its state, a message with an untyped
 * payload, an optional string map and an optional error. The map is copied on the way in and again
 * on each read, so no caller shares it; the other fields are stored as given. toString sends the
 * payload through Model.Log.getPlaceholder instead of printing it directly.
 */
package com.galvemex.remotesupport.common.dto;

import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;

import java.util.HashMap;

public class PresenceRoomStatus{

    public enum PresenceRoomState {
        ENTERING,
        ENTERED,
        LEAVING,
        LEFT
    }

    private final String roomId;
    private final boolean remote;
    private final PresenceRoomState presenceRoomState;
    private final String message;
    private final Object payload;
    /**
     * Not final because the constructor assigns it only when a map is passed; otherwise it stays
     * null.
     */
    private HashMap<String, String> info;
    private final RemoteSupportError error;

    public PresenceRoomStatus(String roomId,
                              boolean isRoomRemote,
                              PresenceRoomState presenceRoomState,
                              String message,
                              Object messagePayload,
                              HashMap<String, String> infoMap,
                              RemoteSupportError error) {
        this.roomId = roomId;
        this.remote = isRoomRemote;
        this.presenceRoomState = presenceRoomState;
        this.message = message;
        this.payload = messagePayload;
        // Copying means later edits to infoMap don't reach this object; a null map leaves info
        // null, not empty.
        if (infoMap != null) this.info = new HashMap<>(infoMap);
        this.error = error;
    }

    public HashMap<String, String> getInfo() {
        // Each call builds a new copy, so edits to the result never change this object; callers
        // must handle null when no map was given.
        if (info != null) return new HashMap<>(info);
        return null;
    }

    @Override
    public String toString() {
        return "PresenceRoomStatus{" +
                "roomId='" + roomId + '\'' +
                ", remote=" + remote +
                ", presenceRoomState=" + presenceRoomState +
                ", message='" + message + '\'' +
                ", payload=" + Model.Log.getPlaceholder(payload) +
                ", error=" + error +
                ", info=" + info  +
                '}';
    }

    public RemoteSupportError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getPayload() {
        return payload;
    }

    public PresenceRoomState getPresenceRoomState() {
        return presenceRoomState;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isRemote() {
        return remote;
    }
}
