/*
 * Lists implant lock states: UNKNOWN first, then unlocked, locked, safety-failure and halted
 * variants.
 */
package com.galvemex.mobilesdk.services.monitoring

public enum class ImplantLockState {
    UNKNOWN,
    UNLOCKED,
    LOCKED,
    LOCKED_AND_STIMULATING,
    LOCKED_WRONG_IMPLANT,
    LOCKED_SAFETY_FAILURE_CHARGE_DENSITY,
    LOCKED_SAFETY_FAILURE_CHARGE_BALANCE,
    HALTED_AND_LOCKED,
    HALTED_AND_UNLOCKED,
}
