/*
 * Keeps one Double value and an optional range that apply to both sides at once, mirrored from the
 * inherited Level feature. setValue checks that the modifier is available and that the value is in
 * range, writes the value into a combined level and applies the active preset. onFeatureUpdated
 * reads the level back into the value and range observables. Both observables share the handler
 * and logger given to the constructor, and setValue does its work inside handler.asyncCond.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.valueInRange
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.SideIndependentModifier
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level

internal abstract class SideIndependentModifierImpl(
    handler: Handler,
    logger: Logger,
    defaultValue: Double,
    defaultRange: Range<Double>? = null
) : FeatureImpl<Level>(handler, logger), SideIndependentModifier<Double> {
    //region Properties
    override val value = Observable(defaultValue, handler, logger)
    /**
     * A null range makes setValue skip its range check. onFeatureUpdated replaces this range on
     * each call, and sets it to null when no range is found.
     */
    override val range = Observable(defaultRange, handler, logger)
    //endregion

    //region Setter
    override fun setValue(value: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Set value: $value")

        handler.asyncCond {
            if (!available.value) {
                val error = "Modifier not available."
                logger.logMessage(MessageSeverity.ERROR, this@SideIndependentModifierImpl.TAG, error)
                result?.let { it(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable(error)))) }
                return@asyncCond
            }
            range.value?.let {
                // The comparison is with == false, so a null result from valueInRange does not
                // reject the value.
                if (it.valueInRange(value) == false) {
                    val error = "Value out of range."
                    logger.logMessage(MessageSeverity.ERROR, this@SideIndependentModifierImpl.TAG, error)
                    result?.let { res -> res(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange(error)))) }
                    return@asyncCond
                }
            }
            // Only a combined level is written. With an individual level, or with no level at all,
            // nothing is stored, but the call still ends in Success.
            rcModifierFeature?.level?.let { level ->
                if (level is SideRelated.Combined<*> && level is SideRelated.Combined<Level>)
                    level.value.let {
                        logger.logMessage(MessageSeverity.DEBUG, this@SideIndependentModifierImpl.TAG, "Setting value: $value")
                        it.value = value
                        // This step is skipped when no preset is active.
                        activePreset?.applyChanges()
                        logger.logMessage(MessageSeverity.DEBUG, this@SideIndependentModifierImpl.TAG, "Applied value.")
                    }
            }
            if (result != null) result(AsyncResult.Success(Unit))
        }
    }
    //endregion

    //region FeatureImpl implementation
    override fun onFeatureUpdated() {
        // This is a plain let, not ?.let, so a missing feature or level still runs the block. It
        // then takes the null branch, which leaves value at 0.0 and range at null.
        rcModifierFeature?.level.let { level ->
            var newValue = 0.0
            var newRange: Range<Double>? = null
            when (level) {
                is SideRelated.Individual<*> -> {
                    if (level is SideRelated.Individual<Level>) {
                        val lValue = level.lvalue?.value
                        val rValue = level.rvalue?.value
                        val lRange = level.lvalue?.range?.let { Range(it.minValue, it.maxValue, it.numSteps) }
                        val rRange = level.rvalue?.range?.let { Range(it.minValue, it.maxValue, it.numSteps) }
                        // Left wins over right for the value, and also for the range, because
                        // lRange is assigned last. For example, with lvalue null and an rvalue of
                        // 2.0 with range 0.0..10.0 in 11 steps, the result is newValue 2.0 and
                        // Range(0.0, 10.0, 11).
                        if (lValue != null) newValue = lValue else if (rValue != null) newValue = rValue
                        rRange?.let { newRange = rRange }
                        lRange?.let { newRange = lRange }
                    }
                }
                is SideRelated.Combined<*> -> {
                    if (level is SideRelated.Combined<Level>) {
                        newValue = level.value.value
                        newRange = level.value.range.let { Range(it.minValue, it.maxValue, it.numSteps) }
                    }
                }
                null -> Unit
            }
            val oldRange = range.value
            range.value = newRange
            // When the value is unchanged, a range change alone calls notifyObservers, so
            // listeners on value still learn about the new range. A changed value is simply
            // assigned.
            if (value.value == newValue) {
                if (oldRange != newRange)
                    value.notifyObservers()
            } else {
                value.value = newValue
            }
            logger.debug(this@SideIndependentModifierImpl.TAG,
                "Feature value (range) changed -> ${value.value} (${range.value}).")
        }
    }
    //endregion
}
