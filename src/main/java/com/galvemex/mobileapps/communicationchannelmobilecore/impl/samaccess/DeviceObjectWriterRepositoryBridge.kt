/*
 * Looks up a paired device by the handle's serialized form and wraps it in a new
 * DeviceObjectWriterBridge. A successful lookup is logged at DEBUG, and a failed one is logged at
 * ERROR with the exception's localized message.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger

internal class DeviceObjectWriterRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) :
    com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectWriterRepositoryBridge() {
    /**
     * A failed lookup yields null instead of throwing, and each successful call builds a separate
     * writer bridge around the device.
     */
    override fun getWriter(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectWriterBridge? =
        pairedDeviceRepository
            .getDevice(handle.serializedHandle)
            .onSuccess {
                Logger.writer.log(BridgeLogLevel.DEBUG, "Retrieving writer for: $it.description")
            }
            .onFailure {
                Logger.writer.log(BridgeLogLevel.ERROR, "Could not get writer for handle, error was: ${it.localizedMessage}")
            }
            .getOrNull()
            ?.let { DeviceObjectWriterBridge(it) }
}
