package com.galvemex.remotecontrol;

/**
 * Callback to indicate completion of prepareFittingSoftwareRoundtrip.
 */
public interface PrepareFittingSoftwareRoundtripCallback {
    /**
     * Result of prepareFittingSoftwareRoundtrip.
     *
     * @param error       optional error information
     * @param requestData Request data to be passed to fitting software
     */
    void onPrepareFittingSoftwareRoundtripCompleted(BinauralError error,
            String requestData);
}
