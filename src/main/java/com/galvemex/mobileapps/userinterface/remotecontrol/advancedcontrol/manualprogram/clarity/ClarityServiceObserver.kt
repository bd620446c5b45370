package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The [ClarityServiceObserver] class is an event listener of the [ClarityService].
 *
 * @param onAvailableSidesChanged Simplified callback that will be called with the available
 * [Sides] on each state change for this feature.
 * @param onSidesContinuousRangeChanged Simplified callback that will be called with the
 * [ContinuousRange] values per [ActionSide] on each state change.
 * @param onSetStepCanExecuteChanged Simplified callback that will be called with the
 * [CanExecuteActionSideCollection] on each state change for this feature.
 */
class ClarityServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onSidesContinuousRangeChanged: ((ActionSideCollection<ContinuousRange>) -> Unit)? = null,
    private val onSetStepCanExecuteChanged: ((CanExecuteActionSideCollection) -> Unit)? = null,
) : com.galvemex.mobileapps.application.ClarityServiceObserver() {

    /**
     * Called by the service on every state change with the full state, not a delta, so each
     * callback gets a complete snapshot. Any of the three callbacks may be null and is then
     * skipped.
     */
    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        leftRange: ContinuousRange?,
        rightRange: ContinuousRange?,
        bothRange: ContinuousRange?,
        setValueCanExecute: CanExecuteActionSideCollection
    ) {
        // All callbacks run later on the main thread rather than on the caller's thread, so UI
        // code in them can touch views. They run in this fixed order within one posted block.
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides)

            onSetStepCanExecuteChanged?.invoke(setValueCanExecute)

            // A null range for a side is passed through as null in the collection rather than
            // being dropped or replaced.
            onSidesContinuousRangeChanged?.invoke(
                ActionSideCollection(leftRange, rightRange, bothRange)
            )
        }
    }
}
