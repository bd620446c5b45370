/*
 * Formats firmware update events and results into text and sends them through the injected
 * LogService at info, debug or error level. Each public method covers one step, such as validating
 * devices, checking requirements, trial status, update availability or starting the update, and
 * builds a single message that starts with the shared tag. Result maps are keyed by device
 * identifier strings. The private helpers turn device sets into bracketed id lists and failures
 * into stack traces.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.id
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.d
import com.galvemex.firmwareupdate.helpers.e
import com.galvemex.firmwareupdate.helpers.i
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

internal class FirmwareUpdateComponentLogger(private val logService: LogService) {
    private val tag = "FirmwareUpdateComponent:"

    fun logInitialized() {
        logService.i("$tag FirmwareUpdate component initialized")
    }

    fun logStartValidatingDevices(devices: Set<FirmwareUpdateDevice>) {
        logService.d("$tag Validating devices ${devices.joinToFullString()}...")
    }

    fun logFinishedValidatingDevices(result: Result<Unit>) {
        // A successful Result logs at debug level; a failed one logs the exception's string form
        // at error level, without a stack trace.
        result.exceptionOrNull().let {
            if (it == null) {
                logService.d("$tag Devices are valid")
            } else {
                logService.e("$tag Error validating devices: $it")
            }
        }
    }

    fun logCheckingRequirements(devices: Set<FirmwareUpdateDevice>) {
        logService.d("$tag Checking requirements for ${devices.joinToFullString()}")
    }

    fun logCheckRequirementsResult(resultMap: Map<String, ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>>) {
        // The MOBILE_DEVICE entry reports only the phone battery condition; a missing entry, a
        // failure or any state other than PASSED yields the FAILED line.
        val phoneCondition =
            resultMap["MOBILE_DEVICE"]?.getOrNull()?.get(Condition.MobileBatteryLevel)
        val phoneResultText =
            (if (phoneCondition == ConditionState.PASSED) "Condition PASSED Phone battery is enough" else null)
                ?: "Condition FAILED Phone battery is not enough"
        // Every other entry becomes one line per condition, such as "[key] Condition PASSED X";
        // where getOrNull gives null, the entry is logged through toErrorStackTrace instead.
        val deviceResults = resultMap.filter { it.key != "MOBILE_DEVICE" }.map { map ->
            val key = map.key
            val value = map.value
            value.getOrNull()?.map { "${"[$key]"} Condition ${it.value} ${it.key}" }?.joinToString(separator = "\n") { it }
                ?: "[$key] Error checking conditions ${value.toErrorStackTrace()}"
        }.joinToString(separator = "\n") { it }

        logService.d("$tag Check requirements result:\n$phoneResultText\n$deviceResults")
    }

    fun logCheckingTrialDevices(devices: Set<FirmwareUpdateDevice>) {
        logService.d("$tag Checking if any of ${devices.joinToFullString()} is a trial device")
    }

    fun logCheckTrialDevicesResult(result: Result<Map<String, Boolean>>) {
        // A failed Result is logged as its stack trace alone; otherwise each device gets one line,
        // so getOrThrow here runs only on success.
        val resultForDevice = result.exceptionOrNull()?.stackTraceToString()
            ?: result.getOrThrow().map { map ->
                "[${map.key}] " + if (map.value) "Is a trial device" else "Is not a trial device"
            }.joinToString(separator = "\n") { it }
        logService.d("$tag Check for trial devices result:\n$resultForDevice")
    }

    fun logCheckingUpdateAvailability(devices: Set<FirmwareUpdateDevice>) {
        logService.d("$tag Checking for updates for ${devices.joinToFullString()}")
    }

    fun logCheckUpdateAvailabilityResult(result: Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>>) {
        val resultString = result.map {
            val deviceKey = it.key
            // A Success with null metadata means up to date; any entry that is not a Success is
            // passed to toErrorStackTrace.
            val availability = it.value as? ResponseResult.Success
            if (availability != null) {
                availability.result?.let {
                    "New version available ${it.version}"
                } ?: "Device is up to date"
            } else {
                val stringError = it.value.toErrorStackTrace()
                stringError
            }.let {
                "[$deviceKey] $it"
            }
        }
            .joinToString(separator = "\n") { it }
        logService.d("$tag Check update availability result:\n$resultString")
    }

    fun logErrorUpdating(throwable: Throwable) {
        logService.e("$tag Error updating firmware: ${throwable.stackTraceToString()}")
    }

    fun logUpdating(devices: Set<FirmwareUpdateDevice>) {
        logService.i("$tag Starting update for ${devices.joinToFullString()}")
    }

    /**
     * Casts to Failure without a type check, so the receiver is expected to be a Failure.
     */
    private fun ResponseResult<*, FirmwareUpdateError>?.toErrorStackTrace() =
        (this as ResponseResult.Failure).error.stackTraceToString()

    /**
     * Produces for example "[a, b]" from the devices' ids, or "[]" for an empty set.
     */
    private fun Collection<FirmwareUpdateDevice>.joinToFullString() =
        "[${joinToString(separator = ", ") { it.id }}]"
}
