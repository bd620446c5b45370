package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Check getError() first; as the field comments say, a failed pairing may come with a null handle.
 */
public final class PairingResult {
    /**
     * The pairing error.
     * The handle may be null if there was an error
     */
    final PairingError error;

    /**
     * The handle.
     * <code>getError()</code> may be null if pairing was successful
     */
    final PairedDeviceHandleBridge handle;

    public PairingResult(
            PairingError error,
            PairedDeviceHandleBridge handle) {
        this.error = error;
        this.handle = handle;
    }

    @Override
    public String toString() {
        return "PairingResult{" +
                "error=" + error +
                ",handle=" + handle +
                "}";
    }

    public PairingError getError() {
        return error;
    }

    public PairedDeviceHandleBridge getHandle() {
        return handle;
    }
}
