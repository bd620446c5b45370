/*
 * Builds three validators once from the constructor's thresholds and offers one check each for
 * trial devices, phone battery and HI battery. The phone and HI checks pass their per-key results
 * through mapRequirementResult. It turns each single RequirementResult into a one-entry map from
 * condition to state and passes failures on as they are. The trial check returns its validator's
 * result unchanged.
 */
package com.galvemex.firmwareupdate.requirements

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryRequirementValidator
import com.galvemex.firmwareupdate.requirements.battery.PhoneBatteryRequirementValidator
import com.galvemex.firmwareupdate.requirements.device.TrialDeviceRequirementValidator
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

internal class RequirementsValidator(
    minHiBatteryPercentage: Float,
    minMobileBatteryPercentage: Float,
    currentMobileBatteryPercentage: () -> Float
) {

    private val hiBatteryValidator =
        HiBatteryRequirementValidator(minHiBatteryPercentage = minHiBatteryPercentage)
    /**
     * The phone battery reader is passed on as a function rather than as a value read once.
     */
    private val phoneBatteryValidator = PhoneBatteryRequirementValidator(
        currentMobileBatteryPercentage,
        minMobileBatteryPercentage = minMobileBatteryPercentage
    )

    private val trialDeviceValidator = TrialDeviceRequirementValidator()

    suspend fun checkTrialRequirements(devicesToCheck: Collection<FirmwareUpdateDevice>): Result<Map<String, Boolean>> {
        return trialDeviceValidator.checkRequirement(devicesToCheck)
    }

    fun checkPhoneRequirements(): Map<String, Result<Map<Condition, ConditionState>>> {
        return mapRequirementResult(phoneBatteryValidator.checkRequirement())
    }

    suspend fun checkHiRequirements(devicesToCheck: List<FirmwareUpdateDevice>): Map<String, Result<Map<Condition, ConditionState>>> {
        return mapRequirementResult(hiBatteryValidator.checkRequirement(devicesToCheck))
    }


    /**
     * Keeps every key. For example, success(RequirementResult(c, s)) becomes success(mapOf(c to
     * s)), and a failure keeps its throwable.
     */
    private fun mapRequirementResult(
        hrv: Map<String, Result<RequirementResult>>
    ): Map<String, Result<Map<Condition, ConditionState>>> = hrv.mapValues { (_, hrvResult) ->
        hrvResult.fold(
            onSuccess = { res -> Result.success(mapOf(res.condition to res.conditionState)) },
            onFailure = { th -> Result.failure(th) }
        )
    }

}
