/*
 * Hands the given condition-state map straight back as the requirements result for a device,
 * without wrapping it in a ResponseResult.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

private suspend fun checkRequirementsResult(device: FirmwareUpdateDevice, conditions: Map<Condition, ConditionState>) =
    conditions
