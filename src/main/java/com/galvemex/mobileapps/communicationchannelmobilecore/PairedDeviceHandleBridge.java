/*
 * Carries the serialized bonded-device token used in a PairingResult. The array is stored and
 * returned by reference, and toString prints its identity rather than its contents.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class PairedDeviceHandleBridge {
    /**
     * Bonded device token
     */
    final byte[] serializedHandle;

    public PairedDeviceHandleBridge(
            byte[] serializedHandle) {
        this.serializedHandle = serializedHandle;
    }

    @Override
    public String toString() {
        return "PairedDeviceHandleBridge{" +
                "serializedHandle=" + serializedHandle +
                "}";
    }

    public byte[] getSerializedHandle() {
        return serializedHandle;
    }
}
