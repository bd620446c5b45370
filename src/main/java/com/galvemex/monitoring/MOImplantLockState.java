/*
 * Nine implant lock states with no grouping, so a locked check must name every LOCKED* constant
 * and HALTED_AND_LOCKED.
 */
package com.galvemex.monitoring;

/**
 * Lock status of implant.
 */
public enum MOImplantLockState
{
    UNKNOWN,
    UNLOCKED,
    LOCKED,
    LOCKED_AND_STIMULATING,
    LOCKED_WRONG_IMPLANT,
    LOCKED_SAFETY_FAILURE_CHARGE_DENSITY,
    LOCKED_SAFETY_FAILURE_CHARGE_BALANCE,
    HALTED_AND_LOCKED,
    HALTED_AND_UNLOCKED
}
