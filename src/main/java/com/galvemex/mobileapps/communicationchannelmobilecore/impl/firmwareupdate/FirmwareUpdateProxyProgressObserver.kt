package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

/**
 * Implement this observer interface to get informed when progress updates are received during the firmware update
 * operation.
 */
public interface FirmwareUpdateProxyProgressObserver {
    /**
     * Called when a progress update is received.
     * @param progress - Progress of the update, or null if no progress update available.
     */
    public fun onProgressUpdateReceived(progress: Float?)
}
