/*
 * Looks up a paired device by the handle's serialized form and wraps it in a new
 * DeviceObjectReaderBridge for callers of the bridge API. A successful lookup is logged at DEBUG,
 * and a failed one is logged at ERROR with the exception's localized message.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger

internal class DeviceObjectReaderRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) :
    com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectReaderRepositoryBridge() {
    /**
     * Returns null rather than throwing when the repository lookup fails, and each successful call
     * builds a separate reader bridge.
     */
    override fun getReader(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectReaderBridge? =
        pairedDeviceRepository
            .getDevice(handle.serializedHandle)
            .onSuccess {
                Logger.reader.log(BridgeLogLevel.DEBUG, "Retrieving reader for: $it.description")
            }
            .onFailure {
                Logger.reader.log(BridgeLogLevel.ERROR, "Could not get device for handle, error was: ${it.localizedMessage}")
            }
            .getOrNull()
            ?.let { DeviceObjectReaderBridge(it) }
}
