package com.galvemex.mobilecore;

/** Optionally used during connection process. */
interface MCConnectionObserver {

    /**
     * Invoked immediately prior to the connection and may be used to configure an observer.
     * 
     * @param deviceId name of the device.
     */
    void onConnecting(String deviceId);

    /**
     * Invoked if the connection was successful.
     * 
     * @param deviceId name of the connected device.
     * @param hearingDevice information about the connected hearing device.
     * @param bugInfo information about SAM transaction bugs reported by the connected device.
     */
    void onConnectSuccess(String deviceId, MCDiscoveredDevice hearingDevice, MCTransactionalityBugInfo bugInfo);

    /**
     * Invoked if the connection attempt failed.
     * 
     * @param deviceId name of the device.
     * @param reason the reason why the connection attempt failed.
     */
    void onConnectFailed(String deviceId, MCConnectionFailedReason reason);

    /**
     * Invoked if a connection to the device has been closed.
     * 
     * @param deviceId name of the device.
     * @param reason the reason why the connection was closed.
     */
    void onDisconnected(String deviceId, MCDisconnectReason reason);
}
