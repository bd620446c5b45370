/*
 * Base class for sliders with integer steps, by default from -1 to 1 with a nominal and starting
 * step of 0, storing one range for each of the three action sides. setNewSliderStepValue rounds
 * the float slider position to an integer and narrows it to a Byte. For a side that can execute,
 * it stores that step as the current value while keeping the nominal value and bounds, and copies
 * a left or right change into BOTH. The byte is then handed to the subclass's
 * updateServiceStepValue.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.isLeftOrRight
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

import kotlin.math.roundToInt

abstract class DiscreteSliderViewModel(platformLogger: PlatformLogger,
                                       analyticsLogger: AnalyticsLogger,
                                       programProviderViewModel: ProgramProviderViewModel,
                                       programNameTranslationManager: ProgramNameTranslationManager) :
                                                    HorizontalSliderViewModelBase<DiscreteRange>(platformLogger,
                                                                                                 analyticsLogger,
                                                                                                 programProviderViewModel,
                                                                                                 programNameTranslationManager) {

    override val ranges = ActionSideCollection(DiscreteRangeDefaults.range,
                                               DiscreteRangeDefaults.range,
                                               DiscreteRangeDefaults.range)
    protected abstract fun updateServiceStepValue(actionSide: ActionSide, step: Byte)

    override fun setNewSliderStepValue(actionSide: ActionSide?, newValue: Float) {
        // roundToInt rounds ties upward, so 0.5f gives 1, -0.5f gives 0 and -0.6f gives -1. toByte
        // keeps only the low 8 bits, so 130 would become -126. The conversion runs before the null
        // check on the side.
        val newConvertedValue = newValue.roundToInt().toByte()
        actionSide?.let {
            // Unsupported or unavailable sides are skipped, leaving both the stored range and the
            // service unchanged.
            if (canExecute.getSideItem(it).isSupportedAndAvailable) {
                val range = ranges.getSideItem(it)
                // The stored step comes from the converted byte, so the stored value and the value
                // sent to the service match.
                ranges.setSideItem(it, DiscreteRange(newConvertedValue.toInt(), range.nominal, range.minimum, range.maximum))

                // A single-side change is mirrored into the combined side
                if (it.isLeftOrRight()) {
                    val bothRange = ranges.getSideItem(ActionSide.BOTH)
                    ranges.setSideItem(ActionSide.BOTH, DiscreteRange(newConvertedValue.toInt(), bothRange.nominal, bothRange.minimum, bothRange.maximum))
                }

                // The service is called with the side that was moved, not with BOTH.
                updateServiceStepValue(it, newConvertedValue)
            }
        }
    }

    protected object DiscreteRangeDefaults {
        private const val CURRENT = 0
        private const val MIN = -1
        private const val MAX = 1
        private const val NOMINAL = 0

        /**
         * The arguments are current, nominal, minimum and maximum, matching the order used in
         * setNewSliderStepValue.
         */
        val range = DiscreteRange(CURRENT, NOMINAL, MIN, MAX)
    }

    override val defaultRange: DiscreteRange
        get() = DiscreteRangeDefaults.range
}
