/*
 * Extends ContinuousSliderViewModel so each step value goes either to the volatile handler or to
 * the persistent handler, a choice fixed by the flag passed to initializeViews.
 * persistVolatileChanges later writes the active side's current value through the persistent
 * handler, so only the most recent value is kept.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

abstract class VolatileSupportContinuousSliderViewModel(
        platformLogger: PlatformLogger,
        analyticsLogger: AnalyticsLogger,
        programProviderViewModel: ProgramProviderViewModel,
        programNameTranslationManager: ProgramNameTranslationManager)
        : ContinuousSliderViewModel(
        platformLogger,
        analyticsLogger,
        programProviderViewModel,
        programNameTranslationManager), VolatileSupport<Double>{

    private var isVolatile = false

    /**
     * Overloads the base initializeViews. It must be used instead of the base version, or
     * isVolatile stays false and every update is persistent.
     */
    protected fun initializeViews(isVolatile: Boolean,
                                  hostAnalyticsDescription: String) {
        this.isVolatile = isVolatile
        super.initializeViews(hostAnalyticsDescription)
    }

    override fun updateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        if(isVolatile) {
            onVolatileUpdateServiceStepValue(actionSide, newValue)
        } else if(!isVolatile) {
            onPersistentUpdateServiceStepValue(actionSide, newValue)
        }
    }

    override fun persistVolatileChanges() {
        // Uses the side currently mapped from availableSides. If no range is stored for that side,
        // nothing is persisted.
        availableSides.toActionSide().let { currentActionSide ->
            ranges.getSideItem(currentActionSide)?.let {
                onPersistentUpdateServiceStepValue(currentActionSide, it.current)
            }
        }
    }


}
