/*
 * Builds a failed requirements response that carries the given serial-number error as it is.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * The success type is fixed to the condition-state map, matching the value type of the map that
 * checkRequirementsForDevices returns.
 */
private suspend fun checkRequirementsFailure1(device: FirmwareUpdateDevice, serialNumberError: FirmwareUpdateError) =
    ResponseResult.Failure<Map<Condition, ConditionState>, FirmwareUpdateError>(serialNumberError)
