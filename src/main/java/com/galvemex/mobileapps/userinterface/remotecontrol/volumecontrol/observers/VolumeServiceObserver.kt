package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteVolumeRange
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observer for [VolumeService].
 *
 * @param onAvailableSidesChanged Execute closure when observed available sides has changed.
 * @param onSidesDiscreteRangeChanged Execute closure when observed sides discrete volume range has changed.
 * @param onSetStepCanExecuteChanged Execute closure when observed set step can execute has changed.
 * @param onSyncLowestStepCanExecute Execute closure when observed to sync lowest step.
 */
class VolumeServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onSidesDiscreteRangeChanged: ((ActionSideCollection<DiscreteVolumeRange?>) -> Unit)? = null,
    private val onSetStepCanExecuteChanged: ((CanExecuteActionSideCollection?) -> Unit)? = null,
    private val onSyncLowestStepCanExecute: ((CanExecuteState?) -> Unit)? = null
): com.galvemex.mobileapps.application.VolumeServiceObserver() {
    /**
     * The left, right and both ranges arrive separately and are merged into one
     * ActionSideCollection. Each range may be null on its own.
     */
    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        leftDiscreteRange: DiscreteVolumeRange?,
        rightDiscreteRange: DiscreteVolumeRange?,
        bothDiscreteRange: DiscreteVolumeRange?,
        setStepCanExecute: CanExecuteActionSideCollection?,
        syncLowestStepCanExecute: CanExecuteState?
    ) {
        // Every handler runs inside the same posted task on the main thread. The sides and
        // can-execute states are delivered before the combined range, so range handlers run after
        // those updates. Absent handlers are skipped.
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides.toLibSides())
            onSetStepCanExecuteChanged?.invoke(setStepCanExecute)
            onSyncLowestStepCanExecute?.invoke(syncLowestStepCanExecute)
            // The collection is always built, even when all three ranges are null.
            onSidesDiscreteRangeChanged?.invoke(
                ActionSideCollection(
                    leftDiscreteRange,
                    rightDiscreteRange,
                    bothDiscreteRange
                )
            )
        }
    }
}
