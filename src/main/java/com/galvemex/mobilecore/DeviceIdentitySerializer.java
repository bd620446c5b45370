/*
 * Turns a DeviceIdentity into a string and back.
 */
package com.galvemex.mobilecore;

/**
 * (De)serializing DeviceIdentity
 */
public interface DeviceIdentitySerializer {
    String serialize(DeviceIdentity device);

    DeviceIdentity deserialize(String data);
}
