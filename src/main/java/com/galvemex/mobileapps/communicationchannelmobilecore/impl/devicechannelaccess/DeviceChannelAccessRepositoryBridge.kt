/*
 * Looks up a paired device by the serialized form of a bridge handle and wraps it for channel
 * access. The repository returns a Kotlin Result. A failure is logged at ERROR with the
 * exception's message and becomes null. A success is logged at DEBUG and mapped to a new
 * DeviceChannelAccessBridge.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.devicechannelaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger

internal class DeviceChannelAccessRepositoryBridge(
        private val pairedDeviceRepository: PairedDeviceRepository
) : com.galvemex.mobileapps.communicationchannelmobilecore.DeviceChannelAccessRepositoryBridge() {
    /**
     * Each call builds a fresh DeviceChannelAccessBridge around the device. When the handle cannot
     * be resolved, callers get null instead of an exception.
     */
    override fun getDeviceChannelAccessRepositoryBridge(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.communicationchannelmobilecore.DeviceChannelAccessBridge? =
            pairedDeviceRepository.getDevice(handle.serializedHandle)
                .onFailure {
                    Logger.deviceChannelAccess.log(
                            BridgeLogLevel.ERROR,
                            "Could not get channel access for handle, error was: ${it.localizedMessage}",
                    )
                }
                .onSuccess {
                    Logger.deviceChannelAccess.log(
                        BridgeLogLevel.DEBUG,
                        "Retrieving channel access for: $it.description",
                    )
                }.map { device -> DeviceChannelAccessBridge(device) }.getOrNull()
}
