/*
 * Base class for sliders whose value is a Double, by default from 0.0 to 1.0, with one stored
 * range for each of the three action sides. Slider moves arrive in setNewSliderStepValue. If the
 * side can execute, that side's current value is replaced while its minimum and maximum are kept,
 * and a left or right change is also copied into BOTH. The value is then handed to the subclass's
 * updateServiceStepValue, which sends it to its service.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.isLeftOrRight
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

abstract class ContinuousSliderViewModel(platformLogger: PlatformLogger,
                                         analyticsLogger: AnalyticsLogger,
                                         programProviderViewModel: ProgramProviderViewModel,
                                         programNameTranslationManager: ProgramNameTranslationManager) :
                                                    HorizontalSliderViewModelBase<ContinuousRange>(platformLogger,
                                                                                                analyticsLogger,
                                                                                                programProviderViewModel,
                                                                                                programNameTranslationManager) {

    /**
     * All three sides start from the same default range, with current value 0.5 within 0.0 to 1.0.
     */
    override val ranges = ActionSideCollection(ContinuousRangeDefaults.range,
                                               ContinuousRangeDefaults.range,
                                               ContinuousRangeDefaults.range)

    protected abstract fun updateServiceStepValue(actionSide: ActionSide, newValue: Double)

    override fun setNewSliderStepValue(actionSide: ActionSide?, newValue: Float) {
        // A null side is ignored, so nothing is stored or sent.
        actionSide?.let {
            val newConvertedValue = newValue.toDouble()
            // Unsupported or unavailable sides are skipped, leaving both the stored range and the
            // service unchanged.
            if (canExecute.getSideItem(it).isSupportedAndAvailable) {
                val range = ranges.getSideItem(it)
                ranges.setSideItem(it, ContinuousRange(newConvertedValue, range.minimum, range.maximum))

                // A single-side change is mirrored into the combined side
                if (it.isLeftOrRight()) {
                    val bothRange = ranges.getSideItem(ActionSide.BOTH)
                    ranges.setSideItem(ActionSide.BOTH, ContinuousRange(newConvertedValue, bothRange.minimum, bothRange.maximum))
                }

                // The service is called with the side that was moved, not with BOTH, even when
                // BOTH was updated locally.
                updateServiceStepValue(it, newConvertedValue)
            }
        }
    }

    protected object ContinuousRangeDefaults {
        private const val MIN = 0.0
        private const val MAX = 1.0
        /**
         * This is the midpoint: 0.0 + (1.0 - 0.0) / 2.0 = 0.5.
         */
        private const val CURRENT = MIN + ((MAX - MIN) / 2.0)

        val range = ContinuousRange(CURRENT, MIN, MAX)
    }

    override val defaultRange: ContinuousRange
        get() = ContinuousRangeDefaults.range
}
