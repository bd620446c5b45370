/*
 * Builds a failed requirements response that carries the given requirements error as it is.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * The failure is typed with the condition-state map as its success type, so it fits where a
 * per-device requirements result is expected.
 */
private suspend fun checkRequirementsFailure2(device: FirmwareUpdateDevice, requirementsError: FirmwareUpdateError) =
    ResponseResult.Failure<Map<Condition, ConditionState>, FirmwareUpdateError>(
        requirementsError,
    )
