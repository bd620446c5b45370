package com.galvemex.firmwareupdate.requirements.battery

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.requirements.RequirementResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * Validator for the battery requirement of the mobile phone.
 *
 * @param currentMobileBatteryPercentage : The current battery level of the mobile phone. Reports
 *   the result of the battery level check with a [RequirementResult].
 * @param minMobileBatteryPercentage : The minimum battery level in percent to start or continue the
 *   update. Reports the result of the battery level check with a [RequirementResult].
 *
 * This validator checks whether the phone battery is sufficiently charged to run firmware
 * updates.
 */
class PhoneBatteryRequirementValidator(
    private val currentMobileBatteryPercentage: () -> Float,
    private val minMobileBatteryPercentage: Float,
) {

    /**
     * The phone result is keyed by this fixed string, while hearing instrument results are keyed
     * by serial number, so the two maps can be merged without collisions unless a serial number
     * equals this string.
     */
    companion object {
        const val MOBILE_DEVICE: String = "MOBILE_DEVICE"
    }

    /**
     * Checks whether the phone battery is sufficiently charged to run firmware updates.
     *
     * If the battery level is below the minimum, the result is a failure with
     * [FirmwareUpdateError.DeviceConditionsUnsuitable].
     *
     * @return result of the phone battery check.
     */
    fun checkRequirement(): Map<String, Result<RequirementResult>> {
        // The supplier is invoked once per check, so every call reads the current level; a level
        // equal to the minimum passes.
        val mobileBatteryLevel: ConditionState =
            (currentMobileBatteryPercentage.invoke() >= minMobileBatteryPercentage)
                .toConditionState()

        val result =
            if (mobileBatteryLevel == ConditionState.PASSED) {
                Result.success(
                    RequirementResult(
                        condition = Condition.MobileBatteryLevel,
                        conditionState = mobileBatteryLevel,
                    )
                )
            } else {
                // A low battery becomes a failed Result rather than a success with FAILED state,
                // so callers see it through the same path as read errors.
                Result.failure(
                    FirmwareUpdateError.DeviceConditionsUnsuitable(
                        mapOf(
                            MOBILE_DEVICE to
                                mapOf(
                                    Condition.MobileBatteryLevel to
                                        mobileBatteryLevel
                                )
                        )
                    )
                )
            }

        // The map always holds exactly one entry, whether the check passed or failed.
        return mapOf(MOBILE_DEVICE to result)
    }

    /**
     * Maps whether a condition is met to a [ConditionState].
     *
     * @return [ConditionState.PASSED] if true, otherwise [ConditionState.FAILED]
     */
    private fun Boolean.toConditionState(): ConditionState =
        if (this) {
            ConditionState.PASSED
        } else {
            ConditionState.FAILED
        }
}
