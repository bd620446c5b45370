/*
 * Reads objects from a core device for the common layer, delegating the actual read to
 * DeviceObjectReaderBridgeImpl. read turns the resulting Result into a ReadResultBridge: a success
 * carries the converted responses and no error, and a failure carries no responses and an error
 * built from a core failure reason. readObjects returns the same delegated Result without any
 * conversion. Both methods create a new impl for each call, so no state is kept between reads.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest
import com.galvemex.mobileapps.communicationchannelmobilecore.ReadResultBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.CommunicationFailedException
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger.Companion.reader
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectReaderBridge as CommonDeviceObjectReaderBridge

internal class DeviceObjectReaderBridge(private val device: Device): CommonDeviceObjectReaderBridge() {

    override fun getLogger(): BridgeLogger = reader.common

    /**
     * Both fold branches return from read directly, which Kotlin allows because fold is inline. A
     * CommunicationFailedException supplies its own reason, while any other throwable is reported
     * as CommunicationFailed.
     */
    override fun read(requests: ArrayList<ObjectRequest>): ReadResultBridge {
        reader.log(BridgeLogLevel.DEBUG, "Read requested")
        DeviceObjectReaderBridgeImpl(device).readObjects(requests).fold(
            onSuccess = {
                reader.log(BridgeLogLevel.DEBUG, "Read was successful, read ${it.size} objects")
                return asResult(responses = it)
            },
            onFailure = {
                val commFailure = when (it) {
                    is CommunicationFailedException -> it.reason
                    else -> CommunicationFailureReason.CommunicationFailed
                }
                reader.log(BridgeLogLevel.ERROR, "Read failed, error was ${commFailure.name}")
                return asResult(error = commFailure)
            }
        )
    }

    fun readObjects(requests: ArrayList<ObjectRequest>): Result<List<ObjectResponse>> {
        reader.log(BridgeLogLevel.DEBUG, "Read requested")
        return DeviceObjectReaderBridgeImpl(device).readObjects(requests)
    }

    // Either the responses or the failure reason must be given
    private fun asResult(responses: List<ObjectResponse>? = null, error: CommunicationFailureReason? = null): ReadResultBridge {
        // Responses are checked first, so if both arguments were given the error would be ignored.
        if (responses != null) {
            return ReadResultBridge(ArrayList(responses.map { ObjectResponse(it) }), null)
        }
        if (error == null) {
            throw IllegalArgumentException("Expected responses or error")
        }
        // The error carries the bridge reason plus the core reason's name as text. For example,
        // DeviceBatteryLow becomes DEVICE_BATTERY_LOW with the message "DeviceBatteryLow".
        return ReadResultBridge(
            null,
            CommunicationFailureErrorBridge(
                CommunicationFailureReasonBridge(error),
                error.name))
    }
}
