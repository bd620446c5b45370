package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Converts identities to strings and back. deserialize expects a string produced by serialize.
 */
public abstract class DeviceIdentitySerializer {
    /**
    * Serialize the given device identity to string
    *
    * @param deviceIdentity Device identity to serialize.
    */
    public abstract String serialize(DeviceIdentity deviceIdentity);

    /**
     * Create device identity from string previously serialized using DeviceIdentitySerializer::serialize().
     *
     * @param deviceIdentityString String device identity representation.
     */
    public abstract DeviceIdentity deserialize(String deviceIdentityString);
}
