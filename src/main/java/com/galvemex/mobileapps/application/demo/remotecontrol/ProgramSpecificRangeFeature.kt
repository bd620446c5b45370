package com.galvemex.mobileapps.application.demo.remotecontrol

import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Adds a per-program allowed range on top of the stored values; the ranges are never checked
 * against values set here.
 */
class ProgramSpecificRangeFeature(
    state: State,
    activeProgramIdFlow: StateFlow<ProgramId?>,
    coroutineScope: CoroutineScope,
) : ProgramSpecificAdjustmentFeature(state, activeProgramIdFlow, coroutineScope) {
    /**
     * Range keys need not match value keys; a program may have a value but no range.
     */
    class State(
        programValues: PersistentMap<ProgramId, Double>,
        val ranges: PersistentMap<ProgramId, ClosedFloatingPointRange<Double>>,
    ) : ProgramSpecificAdjustmentFeature.State(programValues)

    /** A flow of current value adjustment range valid for the active program ID; null if the current program does not have a range defined. */
    val rangeFlow = activeProgramIdFlow.map { id -> state.ranges[id] }
}
