/*
 * Translates the device layer's RSSI result and communication failure reasons into the SDK's
 * AsyncResult and SMError types.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice

internal fun Device.RssiResult.toAsyncResult(pairedDevice: PairedDevice): AsyncResult<Int, SMError> =
    when {
        // The failure reason is checked first, so it wins even when an rssi is present; the !!
        // repeats the null check because smart casts may not apply to these properties.
        this.communicationFailureReason != null ->
            AsyncResult.Failure(this.communicationFailureReason!!.toSMError(pairedDevice))

        // Example: no failure reason and rssi -60 give Success(-60), while both null fall through
        // to OperationReturnedNull.
        this.rssi != null ->
            AsyncResult.Success(this.rssi!!)

        else -> AsyncResult.Failure(SMError.OperationReturnedNull())
    }

internal fun CommunicationFailureReason.toSMError(device: com.galvemex.mobilesdk.services.common.Device): SMError =
    when (this) {
        CommunicationFailureReason.NotConnected ->
            SMError.InvalidRequest(InvalidRequestReason.InvalidState("Not connected"))

        CommunicationFailureReason.DeviceBatteryLow ->
            SMError.LowBatteryFailure(device)

        else ->
            SMError.InternalError(reason = "CommunicationFailureReason: ${this}")
    }
