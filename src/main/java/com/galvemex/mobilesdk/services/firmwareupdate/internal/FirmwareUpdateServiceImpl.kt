package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateCondition
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConditionState
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateFailureReason
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateMetadata

/**
 * Keeps the Boolean answer on success and turns a library error into an SMError on failure.
 */
internal fun ResponseResult<Boolean, FirmwareUpdateError>.convertCompTrialDeviceCheck():AsyncResult<Boolean, SMError>{
    return when (this) {
        is ResponseResult.Success -> {
            AsyncResult.Success(this.result)
        }
        is ResponseResult.Failure -> {
            AsyncResult.Failure(this.error.convertToSMError())
        }
    }
}

/**
 * The library's Unit result carries no data, so success maps straight to a Unit success.
 */
fun ResponseResult<Unit, FirmwareUpdateError>.convertToAsyncResult(): AsyncResult<Unit, SMError> {
    return when (this) {
        is ResponseResult.Success -> {
            AsyncResult.Success(Unit)
        }
        is ResponseResult.Failure -> {
            AsyncResult.Failure(this.error.convertToSMError())
        }
    }
}

/**
 * Keys are kept as they are. A success holding null metadata still becomes a success, with
 * version, severity and release notes all passed as null.
 */
internal fun Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>>.convertToAsyncResult(): Map<String, AsyncResult<FirmwareUpdateMetadata, SMError>> {
    return mapValues { (_, result) ->
        when (result) {
            is ResponseResult.Success -> {
                val metadata = result.result

                AsyncResult.Success(
                    FirmwareUpdateMetadata(
                        metadata?.version,
                        convertCompReleaseSeverityToSdkObject(metadata?.releaseSeverity),
                        metadata?.releaseNotes,
                    )
                )
            }
            is ResponseResult.Failure -> {
                AsyncResult.Failure(result.error.convertToSMError())
            }
        }
    }
}

/**
 * Keys and values are converted one by one. If two conditions convert to the same SDK condition,
 * mapKeys keeps only the last entry.
 */
fun ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>.convertRequirementsToAsyncResult(): AsyncResult<Map<FirmwareUpdateCondition, FirmwareUpdateConditionState>, SMError> {
    return when (this) {
        is ResponseResult.Success -> {
            AsyncResult.Success(
                result
                    .mapKeys { convertCompConditionToSdkObject(it.key) }
                    .mapValues { convertCompConditionStateToSdkObject(it.value) }
            )
        }
        is ResponseResult.Failure -> {
            AsyncResult.Failure(error.convertToSMError())
        }
    }
}

/**
 * Every known library error becomes a FirmwareUpdateFailure with the matching reason and the same
 * message. The Generic reason's text is wrapped as "message: ... | ". Any other error type becomes
 * an InternalError.
 */
fun FirmwareUpdateError.convertToSMError(): SMError {
    return when (this) {
        is FirmwareUpdateError.Generic -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.Generic("message: $message | "))
        }
        is FirmwareUpdateError.InvalidAuthToken -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.InvalidAuthToken(message.orEmpty()))
        }
        is FirmwareUpdateError.NoFirmwareLocally -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.NoFirmwareLocally(message.orEmpty()))
        }
        is FirmwareUpdateError.Network -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.Network(message.orEmpty()))
        }
        is FirmwareUpdateError.DeviceBricked -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.DeviceBricked(message.orEmpty()))
        }
        is FirmwareUpdateError.DeviceConditionsUnsuitable -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.DeviceConditionsUnsuitable(message.orEmpty()))
        }
        is FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.MinMobileBatteryPercentageBelowThreshold(message.orEmpty()))
        }
        is FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.MinHIBatteryPercentageBelowThreshold(message.orEmpty()))
        }
        is FirmwareUpdateError.OperationIsInProgress -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.OperationIsInProgress(message.orEmpty()))
        }
        else -> {
            SMError.InternalError("errorMessage: $message, message: $message")
        }
    }
}
