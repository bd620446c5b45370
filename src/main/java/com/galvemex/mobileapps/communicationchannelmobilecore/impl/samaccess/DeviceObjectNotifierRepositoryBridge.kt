/*
 * Looks up a paired device by the serialized form of a handle and wraps it in a new object
 * notifier bridge. When the repository lookup fails, the failure is logged at ERROR and null is
 * returned instead of a notifier.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger.Companion.notifier
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectNotifierBridge as CommonDeviceObjectNotifierBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectNotifierRepositoryBridge as CommonDeviceObjectNotifierRepositoryBridge

internal class DeviceObjectNotifierRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository): CommonDeviceObjectNotifierRepositoryBridge() {
    /**
     * Each call builds a new DeviceObjectNotifierBridge, so two calls for the same handle yield
     * separate notifiers with separate observer maps. Observers registered on one are not seen by
     * the other.
     */
    override fun getNotifier(handle: PairedDeviceHandleBridge): CommonDeviceObjectNotifierBridge? {
        return pairedDeviceRepository.getDevice(handle.serializedHandle).fold(
            onSuccess = {
                notifier.log(BridgeLogLevel.DEBUG, "Retrieving notifier for: $(it.description)")
                DeviceObjectNotifierBridge(it)
            },
            onFailure = {
                notifier.log(BridgeLogLevel.ERROR, "Could not get notifier for handle, error was: ${it.localizedMessage}")
                null
            }
        )
    }
}
