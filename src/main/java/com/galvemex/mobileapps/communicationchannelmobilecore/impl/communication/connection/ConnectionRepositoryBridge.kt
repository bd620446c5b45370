/*
 * Resolves a paired-device handle into a ConnectionBridge for the bridge layer. The handle's
 * serialized form is looked up in PairedDeviceRepository. A found device is wrapped in a
 * ConnectionBridge, and any lookup failure is logged and turned into null, so callers never see an
 * exception.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceError
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing.PairedDeviceErrorException
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device

internal class ConnectionRepositoryBridge(
    private val pairedDeviceRepository: PairedDeviceRepository,
) : com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionRepositoryBridge() {

    override fun getConnection(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge? {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Connection requested for handle: $handle.serializedHandle")
        return pairedDeviceRepository.getDevice(handle.serializedHandle)
            .onSuccess { Logger.connection.log(BridgeLogLevel.DEBUG, "Handle maps to $it.description - success!") }
            .map { device: Device -> ConnectionBridge(device) }
            .onFailure {
                // The log names the PairedDeviceError reason when the failure is a
                // PairedDeviceErrorException, and UNKNOWN for any other exception type. The caller
                // gets null in both cases.
                Logger.connection.log(
                    BridgeLogLevel.ERROR,
                    "Handle could not be mapped to a device, error was: ${if (it is PairedDeviceErrorException) it.reason.name else PairedDeviceError.UNKNOWN}"
                )
            }
            .getOrNull()
    }
}
