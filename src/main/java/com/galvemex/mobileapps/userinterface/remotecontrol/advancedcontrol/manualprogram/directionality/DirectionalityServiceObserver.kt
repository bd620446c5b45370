package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality

import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The [DirectionalityServiceObserver] class is an event listener of the [DirectionalityService].
 *
 * @param onAvailableSidesChanged Simplified callback that will be called with the available
 * [Sides] on each state change for this feature.
 * @param onSidesContinuousRangeChanged Simplified callback that will be called with the continuous
 * ranges on each state change for this feature.
 * @param onSetStepCanExecuteChanged Simplified callback that will be called with the
 * [CanExecuteActionSideCollection] on each state change for this feature.
 */
class DirectionalityServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onSidesContinuousRangeChanged: ((ActionSideCollection<ContinuousRange>) -> Unit)? = null,
    private val onSetStepCanExecuteChanged: ((CanExecuteActionSideCollection) -> Unit)? = null,
) : com.galvemex.mobileapps.application.DirectionalityServiceObserver() {

    /**
     * Called by the service on every state change with the full state. Any callback left null at
     * construction is skipped.
     */
    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        leftRange: ContinuousRange?,
        rightRange: ContinuousRange?,
        bothRange: ContinuousRange?,
        setValueCanExecute: CanExecuteActionSideCollection,
    ) {
        // Delivery is deferred to the main thread, so callbacks may run after this method returns
        // and can update UI directly.
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides.toLibSides())

            // Sides and can-execute are delivered before the ranges, so a listener reading its own
            // sides state inside the range callback sees the new value.
            onSetStepCanExecuteChanged?.invoke(setValueCanExecute)

            // Each side's range may be null, and the collection carries that null unchanged.
            onSidesContinuousRangeChanged?.invoke(
                ActionSideCollection(leftRange, rightRange, bothRange)
            )
        }
    }
}
