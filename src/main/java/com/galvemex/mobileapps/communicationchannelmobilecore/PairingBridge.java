package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * pair() reports failure inside PairingResult instead of through an exception.
 */
public abstract class PairingBridge {

    /**
     * Performs bonding of the given device descriptor.
     *
     * @param deviceDescriptor the device to pair
     * @return pairing result that either contains a failure reason or a device handle
     */
    public abstract PairingResult pair(DeviceDescriptorBridge deviceDescriptor);


    public abstract BridgeLogger getLogger();
}
