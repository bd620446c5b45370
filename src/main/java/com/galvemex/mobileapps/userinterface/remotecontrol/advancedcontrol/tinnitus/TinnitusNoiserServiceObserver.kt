package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus

import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The [TinnitusNoiserServiceObserver] class is an event listener of the [TinnitusNoiserService].
 *
 * @param onAvailableSidesChanged Simplified callback that will be called with the available
 * [Sides] on each state change for this feature.
 * @param onSidesDiscreteRangeChanged Simplified callback that will be called with the
 * [DiscreteRange] values on each state change for this feature.
 * @param onSetStepCanExecuteChanged Simplified callback that will be called with the
 * [CanExecuteActionSideCollection] on each state change for this feature.
 */
class TinnitusNoiserServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onSidesDiscreteRangeChanged: ((ActionSideCollection<DiscreteRange>) -> Unit)? = null,
    private val onSetStepCanExecuteChanged: ((CanExecuteActionSideCollection) -> Unit)? = null,
) : com.galvemex.mobileapps.application.TinnitusNoiserServiceObserver() {

    /**
     * Receives one discrete range per side plus the can-execute state on each change. Callbacks
     * left null are not invoked.
     */
    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        leftTinnitusDiscreteRange: DiscreteRange?,
        rightTinnitusDiscreteRange: DiscreteRange?,
        bothTinnitusDiscreteRange: DiscreteRange?,
        setStepCanExecute: CanExecuteActionSideCollection,
    ) {
        // Posted to the main thread, so the callbacks below run together, in this order, after
        // this method has returned.
        ThreadHelper.postOnMainThread {
            // Maps the application-layer Sides to the library Sides type.
            onAvailableSidesChanged?.invoke(availableSides.toLibSides())

            onSetStepCanExecuteChanged?.invoke(setStepCanExecute)

            // Null ranges stay null in the collection, so listeners must handle a side with no
            // range.
            onSidesDiscreteRangeChanged?.invoke(
                ActionSideCollection(leftTinnitusDiscreteRange, rightTinnitusDiscreteRange, bothTinnitusDiscreteRange)
            )
        }
    }
}
