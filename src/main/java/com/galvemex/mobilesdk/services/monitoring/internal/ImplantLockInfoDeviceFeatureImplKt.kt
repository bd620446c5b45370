@file:JvmName("ImplantLockInfoDeviceFeatureImplKt")

package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.services.monitoring.ImplantLockState
import com.galvemex.monitoring.MOImplantLockInfo
import com.galvemex.monitoring.MOImplantLockState

/**
 * unlockCount is narrowed with toInt(), so a value outside the Int range wraps instead of being
 * clamped.
 */
internal fun MOImplantLockInfo.toImplantLockInfo() = ImplantLockInfo(lockState.toImplantLockState(), unlockCount.toInt())

/**
 * The when must cover every MOImplantLockState constant, so a new constant stops this file from
 * compiling until it is mapped.
 */
private fun MOImplantLockState.toImplantLockState() = when (this) {
    MOImplantLockState.UNKNOWN -> ImplantLockState.UNKNOWN
    MOImplantLockState.UNLOCKED -> ImplantLockState.UNLOCKED
    MOImplantLockState.LOCKED -> ImplantLockState.LOCKED
    MOImplantLockState.LOCKED_AND_STIMULATING -> ImplantLockState.LOCKED_AND_STIMULATING
    MOImplantLockState.LOCKED_WRONG_IMPLANT -> ImplantLockState.LOCKED_WRONG_IMPLANT
    MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY
    MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE
    MOImplantLockState.HALTED_AND_LOCKED -> ImplantLockState.HALTED_AND_LOCKED
    MOImplantLockState.HALTED_AND_UNLOCKED -> ImplantLockState.HALTED_AND_UNLOCKED
}
