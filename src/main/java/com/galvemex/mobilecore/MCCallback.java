package com.galvemex.mobilecore;

/** callback mainly to communicate with C++ worker thread */
interface MCCallback {

    /** dispatch given code snippet on the MobileCore thread */
    void runOnMcThread(MCRunnable runnable);

    /**
     * Notifies the observer that a new device is found during discovery. This device can then be used to perform a 'pair'.
     * 
     * @param device the device that was found.
     **/
    void onDeviceDiscovered(MCDiscoveredDevice device);

    /**
     * Notifies the observer that an already discovered device disappeared. The device can no longer be accessed or used.
     * 
     * @param device the device that disappeared.
     **/
    void onDeviceDisappeared(MCDiscoveredDevice device);

    /**
     * Invoked when the discovery could not be started (or stopped by the system) e.g. due to a missing/ disabled bluetooth adapter.
     *
     * @param reason The failure reason
     */
    void onDiscoveryFailed(MCDiscoveryFailedReason reason);

    /**
     * Notifies the observer that pairing process failed to complete.
     * 
     * @param device - The specified device.
     * @param reason - A value specifying the cause of the failure.
     */
    void onPairingFailed(MCDiscoveredDevice device, MCPairingFailedReason reason);

    /**
     * Notifies the observer that pairing process requires the user to push a button on the hearing device.
     * 
     * @param device - the device which requires the button push.
     */
    void onDeviceButtonPressed(MCDiscoveredDevice device);

    /**
     * @param device pairing target
     * @param deviceId assigned identifier
     */
    void onPairingCompleted(MCDiscoveredDevice device, String deviceId);

    /**
     * Takes no device, unlike the other pairing callbacks, so the listener cannot tell which
     * device's pairing was aborted from this call alone.
     */
    void onPairingAborted();

    /**
     * This event is published after a hearing device publishes a packet intended for a listener.
     * @param deviceId Client assigned Bluetooth name for this hearing device.
     * @param packet The received data.
     */
    void onPacketReceived(String deviceId, byte[] packet);
}
