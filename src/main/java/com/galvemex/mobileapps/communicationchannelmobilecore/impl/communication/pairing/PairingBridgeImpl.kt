/*
 * Turns the listener-based pairing service into a blocking call. pair finds the discovered device
 * by serial number, starts pairing with this object as the listener, and waits on a one-shot latch
 * for up to 90 seconds. The callbacks store either the serialized device as UTF-8 bytes or a
 * PairingFailedException in pairingResult under the lock, then release the latch. pair then reads
 * that value and converts it into a PairingResult. An instance therefore serves exactly one
 * pairing attempt.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.PairingResult
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.PairingService

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import org.json.JSONObject

internal class PairingBridgeImpl(
    private val repository: DiscoveredDeviceRepository,
    private val service: PairingService,
    private val descriptor: DeviceDescriptorBridge
) : PairingService.PairingListener {

    /**
     * Null until a callback runs; it is written on the listener's thread and read by pair, so
     * every access goes through lock.
     */
    private var pairingResult: Result<ByteArray>? = null
    /**
     * A count of one means the first callback releases the waiting pair; any later callback only
     * overwrites pairingResult.
     */
    private val latch = CountDownLatch(1)
    private val lock = ReentrantLock()
    /**
     * In seconds, as passed to await below.
     */
    private val timeout: Long = 90

    fun pair(): PairingResult {
        val serialNumber = descriptor.serialNumber
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Request to pair device with serialNumber $serialNumber")
        // Takes the first device whose serial number equals the descriptor's, using Kotlin ==, so
        // a null serial number matches only an entry whose serial number is also null.
        val discovered = repository.discoveredDevices.firstOrNull { it.descriptor.serialNumber == serialNumber }
        if (discovered == null) {
            Logger.pairing.log(BridgeLogLevel.DEBUG, "Invalid discovered device")
            return PairingResult(PairingService.PairingFailedReason.DiscoveredDeviceInvalid)
        }

        service.startPairing(discovered, this)

        // await returns false when the time runs out before any callback. Pairing is then aborted,
        // and the outcome of the abort is only logged, not awaited.
        if (!latch.await(timeout, TimeUnit.SECONDS)) {
            Logger.pairing.log(BridgeLogLevel.ERROR, "Pairing time out for serialNumber $serialNumber")
            service.abortPairing(object : PairingService.PairingAbortListener {
                override fun onPairingAborted() {
                    Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing aborted")
                }

                override fun onPairingAbortFailed(reason: PairingService.PairingAbortFailedReason) {
                    Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing abort failed with reason $reason")
                }
            })
            return PairingResult(PairingService.PairingFailedReason.OperationTimeout, serialNumber!!)
        }

        // Reading under the same lock as the callback writes makes the stored value visible to
        // this thread.
        val result = lock.withLock { pairingResult }
        // Falls back to Unknown when the latch opened but nothing was stored.
        if (result == null) {
            Logger.pairing.log(BridgeLogLevel.ERROR, "Pairing failed for serialNumber $serialNumber")
            return PairingResult(PairingService.PairingFailedReason.Unknown, serialNumber!!)
        }

        return result.fold({
            // The bytes are parsed as JSON only for the log message; a payload that is not a JSON
            // object makes the JSONObject constructor throw JSONException.
            val payload = JSONObject(String(it, Charsets.UTF_8)).toString()
            Logger.pairing.log(BridgeLogLevel.DEBUG, "Returning handle of:\n $payload")
            // The raw bytes, not the reformatted log text, become the handle.
            PairingResult(it)
        }, {
            Logger.pairing.log(BridgeLogLevel.ERROR, "Pairing failed for serialNumber $serialNumber")
            // The Throwable is mapped by PairingResult: a PairingFailedException keeps its reason,
            // and anything else becomes UNKNOWN.
            PairingResult(it, serialNumber!!)
        })
    }

    override fun onPairingFailed(serialNumber: String, reason: PairingService.PairingFailedReason) {
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing failed for serialNumber $serialNumber with reason $reason")

        lock.withLock {
            pairingResult = Result.failure(PairingFailedException(reason))
        }

        // The count drops after the write so that pair finds the result once it wakes.
        latch.countDown()
    }

    override fun onPairingSuccess(device: Device) {
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Pairing succeeded for serialNumber ${device.descriptor.serialNumber}")

        // Serialization runs outside the lock; only the assignment below is guarded.
        val serialized = MobileCoreController.sharedInstance.deviceSerializer.serialize(device)

        lock.withLock {
            pairingResult = Result.success(serialized.data.toByteArray(Charsets.UTF_8))
        }

        latch.countDown()
    }
}
