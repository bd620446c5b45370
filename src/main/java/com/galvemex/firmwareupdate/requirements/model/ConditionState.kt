/*
 * Outcome of evaluating one condition: it either passed or failed.
 */
package com.galvemex.firmwareupdate.requirements.model

enum class ConditionState {
    PASSED,
    FAILED
}
