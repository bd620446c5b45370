/*
 * Converts an adjustment state from the interface model into the remote-control stopped reason,
 * one state to one reason. Only stopped states have a reason, so the property is meant to be read
 * once an adjustment has ended.
 */
package com.galvemex.remotecontrol.glue.helper

import com.galvemex.remotecontrol.AdjustmentStoppedReason
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState

/**
 * The when has no else branch, so it compiles only while every state has a case, and any new state
 * must be mapped here.
 */
val AdjustmentState.glued: AdjustmentStoppedReason
    get() = when (this)
    {
        // Reading the property while an adjustment is still running throws IllegalStateException,
        // so callers must rule out STARTED first.
        AdjustmentState.STARTED ->
            throw IllegalStateException("Cannot translate started adjustment state to stopped reason.")
        AdjustmentState.STOPPED_USER_REQUEST_SUCCESS ->
            AdjustmentStoppedReason.USER_REQUEST_SUCCESS
        AdjustmentState.STOPPED_USER_REQUEST ->
            AdjustmentStoppedReason.USER_REQUEST

        AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED ->
            AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE

        AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED ->
            AdjustmentStoppedReason.VC_VOLUME_CHANGE

        AdjustmentState.STOPPED_ACTIVE_PRESET_PROGRESSIVE_LEVELS_CHANGED ->
            AdjustmentStoppedReason.PROGRESSIVE_LEVELS_CHANGE

        AdjustmentState.STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED ->
            AdjustmentStoppedReason.TINNITUS_NOISER_CHANGE

        AdjustmentState.STOPPED_ACTIVE_PRESET_CROS_BALANCE_CHANGED ->
            AdjustmentStoppedReason.CROS_BALANCE_CHANGE

        AdjustmentState.STOPPED_CONNECTION_FAILURE ->
            AdjustmentStoppedReason.CONNECTION_FAILURE

        AdjustmentState.STOPPED_GENERIC_FAULT ->
            AdjustmentStoppedReason.GENERIC_FAILURE

        AdjustmentState.STOPPED_UNDEFINED ->
            AdjustmentStoppedReason.UNDEFINED

        AdjustmentState.STOPPED_HI_IS_CHARGING ->
            AdjustmentStoppedReason.HI_IS_CHARGING
    }
