/*
 * Stores a DeviceIdentityImpl as a JSON object holding serialVersion and address, and rebuilds one
 * from such text. serialize rejects any other DeviceIdentity implementation, and deserialize
 * accepts only the serialVersion "1.0", refusing any other version string.
 */
package com.galvemex.mobilecore;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdentitySerializerImpl implements DeviceIdentitySerializer {
    private static final String TAG = "DeviceIdentitySerialize";
    private static final String serialVersion = "1.0";

    @Override
    public String serialize(DeviceIdentity identity) {
        if (!(identity instanceof DeviceIdentityImpl)) {
            throw new IllegalArgumentException("Expected an instance of type 'DeviceIdentityImpl'. " +
                                               "Found '" + identity.getClass().getSimpleName() + "'");
        }
        DeviceIdentityImpl impl = (DeviceIdentityImpl) identity;

        JSONObject json = new JSONObject();
        try {
            json.put("serialVersion", serialVersion);
            json.put("address", impl.getAddress());
        } catch (JSONException e) {
            throw new RuntimeException("Could not serialize DeviceIdentity", e);
        }

        return json.toString();
    }

    @Override
    public DeviceIdentity deserialize(String data) {
        JSONObject json;
        try {
            json = new JSONObject(data);

            // A missing key or unparsable text raises JSONException, which is rethrown as
            // RuntimeException. A serialVersion that is not a string fails the cast with
            // ClassCastException, and a different version string throws directly; neither of these
            // is wrapped.
            String version = (String) json.get("serialVersion");
            if (!version.equals(serialVersion)) {
                throw new RuntimeException("Not supported serialization format.");
            }

            String address = (String) json.get("address");
            return new DeviceIdentityImpl(address);
        } catch (JSONException e) {
            throw new RuntimeException("Could not deserialize DeviceIdentity", e);
        }
    }
}
