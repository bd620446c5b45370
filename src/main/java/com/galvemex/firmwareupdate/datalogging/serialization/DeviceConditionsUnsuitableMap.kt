package com.galvemex.firmwareupdate.datalogging.serialization

import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * For each device (by serial number, or the phone), the state of each condition an update checks.
 */
typealias DeviceConditionsUnsuitableMap = Map<String, Map<Condition, ConditionState>>
