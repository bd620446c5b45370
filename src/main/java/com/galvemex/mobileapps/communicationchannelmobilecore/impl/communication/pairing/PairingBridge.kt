/*
 * Public entry point for pairing. It checks that a pairing service has been attached and rejects a
 * null descriptor with DiscoveredDeviceInvalid. It then hands the request to a new
 * PairingBridgeImpl, which blocks until pairing succeeds, fails or times out.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.PairingResult
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.PairingService

internal class PairingBridge(private val repository: DiscoveredDeviceRepository) :
    com.galvemex.mobileapps.communicationchannelmobilecore.PairingBridge() {
    /**
     * Must be assigned before pair is called; while it is null, the require in pair throws
     * IllegalArgumentException.
     */
    internal var service: PairingService? = null

    override fun getLogger(): BridgeLogger = Logger.pairing.common

    override fun pair(descriptor: DeviceDescriptorBridge?): PairingResult {
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Request to pair device")
        require(service != null)
        if (descriptor == null) {
            Logger.pairing.log(BridgeLogLevel.DEBUG, "No descriptor provided")
            // No serial number is known here, so the error carries the default one from
            // PairingResult.
            return PairingResult(PairingService.PairingFailedReason.DiscoveredDeviceInvalid)
        }

        // A new instance is created for each call because its latch opens only once and cannot be
        // reused.
        return PairingBridgeImpl(repository, service!!, descriptor).pair()
    }
}
