/*
 * Turns one comfort-service state change into up to three optional UI callbacks, all run on the
 * main thread. Callbacks left null are skipped. The left, right and both ranges are wrapped into
 * one per-side collection.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class ComfortServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onSidesContinuousRangeChanged: ((ActionSideCollection<ContinuousRange>) -> Unit)? = null,
    private val onSetStepCanExecuteChanged: ((CanExecuteActionSideCollection) -> Unit)? = null
) : com.galvemex.mobileapps.application.ComfortServiceObserver() {
    override fun onStateChanged(
        availableSides: Sides,
        leftRange: ContinuousRange?,
        rightRange: ContinuousRange?,
        bothRange: ContinuousRange?,
        setValueCanExecute: CanExecuteActionSideCollection
    ) {
        // All three callbacks run in one posted block. They fire in a fixed order: sides, then
        // can-execute flags, then ranges.
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides)
            onSetStepCanExecuteChanged?.invoke(setValueCanExecute)
            // Any of the three ranges may be null. Each is passed into the collection as it is.
            onSidesContinuousRangeChanged?.invoke(
                ActionSideCollection(
                    leftRange,
                    rightRange,
                    bothRange
                )
            )
        }
    }
}
