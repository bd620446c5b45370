/*
 * Pairs one checked condition with the state found for it.
 */
package com.galvemex.firmwareupdate.requirements

import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

data class RequirementResult(
    val condition: Condition,
    val conditionState: ConditionState
)
