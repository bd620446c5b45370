/*
 * Adapts the application-layer equalizer observer to optional UI callbacks. Each onStateChanged
 * snapshot is split into available sides, per-side step can-execute states, and per-side band
 * ranges with presets, and these are handed out inside a block passed to
 * ThreadHelper.postOnMainThread. Callbacks left null are skipped.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class EqualizerServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onLeftRightRangeChanged: ((ArrayList<DiscreteRange>?, ArrayList<DiscreteRange>?, programPresets: ProgramPresets) -> Unit)? = null,
    private val onLeftRightStepCanExecuteChanged: ((CanExecuteState?, CanExecuteState?) -> Unit)? = null
) : XDomainEqualizerServiceObserver() {

    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        leftBandsRanges: ArrayList<DiscreteRange>?,
        rightBandsRanges: ArrayList<DiscreteRange>?,
        programPresets: ProgramPresets,
        leftSetStepCanExecute: CanExecuteState?,
        rightSetStepCanExecute: CanExecuteState?
    ) {
        // Inside the posted block the callbacks fire in a fixed order: sides, then step
        // can-execute, then ranges. This differs from the parameter order.
        ThreadHelper.postOnMainThread {
            // availableSides arrives as the mobileapps.audiologicalcore Sides type and is
            // converted with toLibSides to the imported audiologicalcore Sides type.
            onAvailableSidesChanged?.invoke(availableSides.toLibSides())
            onLeftRightStepCanExecuteChanged?.invoke(
                leftSetStepCanExecute,
                rightSetStepCanExecute
            )
            onLeftRightRangeChanged?.invoke(leftBandsRanges, rightBandsRanges, programPresets)
        }
    }
}
