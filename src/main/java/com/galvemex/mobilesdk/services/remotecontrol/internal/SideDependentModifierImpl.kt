/*
 * Adapts a per-side level of the remote-control feature into a side-dependent modifier of doubles.
 * Each of the three setters checks availability and range against the range observable. It then
 * writes into the feature's level through setLeft or setRight, calls applyChanges on the active
 * preset and reports to the optional result callback. onFeatureUpdated works the other way,
 * reading the level back into the value and range observables. Writes succeed only when the level
 * is Individual; a Combined level is shown with the same value and range on both sides but rejects
 * writes.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.valueInRange
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.SideDependentModifier
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level

/**
 * The default pair and range only seed the two observables; onFeatureUpdated overwrites both from
 * the feature.
 */
internal abstract class SideDependentModifierImpl(
    handler: Handler,
    logger: Logger,
    defaultValue: SideRelatedPair<Double?>,
    defaultRange: SideRelatedPair<Range<Double>?>,
) : FeatureImpl<Level>(handler, logger), SideDependentModifier<Double> {
    override val value = Observable(defaultValue, handler, logger)
    /**
     * Setters check against this pair, so a side whose range is still null rejects single-side
     * writes but lets setValue through on that side.
     */
    override val range = Observable(defaultRange, handler, logger)

    override fun setValue(pair: SideRelatedPair<Double>, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Set value: $pair")
        // Checks and writes run inside handler.asyncCond, and every failure returns early, so the
        // callback is called once per run.
        handler.asyncCond {
            if (!available.value) {
                logger.logMessage(MessageSeverity.ERROR, TAG, "Modifier not available")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(InvalidRequestReason.Unavailable("Modifier not available"))
                    )
                )
                return@asyncCond
            }

            // A null range on a side skips that side's check, and only a false result from
            // valueInRange rejects the request; a null result passes.
            range.value.left?.let {
                if (it.valueInRange(pair.left) == false) {
                    val sMsg = "Left value out of range: ${pair.left}"
                    logger.logMessage(MessageSeverity.ERROR, TAG, sMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange(sMsg))))
                    return@asyncCond
                }
            }
            range.value.right?.let {
                if (it.valueInRange(pair.right) == false) {
                    val sMsg = "Right value out of range: ${pair.right}"
                    logger.logMessage(MessageSeverity.ERROR, TAG, sMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange(sMsg))))
                    return@asyncCond
                }
            }

            logger.logMessage(MessageSeverity.DEBUG, TAG, "Setting value $pair.")
            // A null side yields null, which is not false, so that side is skipped: pair (null,
            // 3.0) writes only the right. The || short-circuits, so a failed left write means the
            // right is not tried. If the left succeeds and the right fails, the left value stays
            // written and applyChanges is not called.
            if (pair.left?.let { setLeft(it) } == false || pair.right?.let { setRight(it) } == false) {
                val sMsg = "Level is not individual per side"
                logger.logMessage(MessageSeverity.ERROR, TAG, sMsg)
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable(sMsg))))
                return@asyncCond
            }
            // With no active preset the level is still changed but nothing is applied. The value
            // observable is not touched here; it follows only through onFeatureUpdated.
            activePreset?.applyChanges()
            logger.logMessage(MessageSeverity.DEBUG, TAG, "Applied value.")
            result?.invoke(AsyncResult.Success(Unit))
        }
    }

    /**
     * Returns false and writes nothing unless the level is individual per side, so a combined
     * level ignores side writes.
     */
    private fun setLeft(value: Double): Boolean = when (val level = rcModifierFeature?.level) {
        is SideRelated.Individual<Level> -> {
            // A null lvalue drops the write, yet true is still returned.
            level.lvalue?.value = value
            true
        }
        else -> {
            false
        }
    }

    /**
     * Works like setLeft but on rvalue; a null rvalue likewise drops the write and still returns
     * true.
     */
    private fun setRight(value: Double): Boolean = when (val level = rcModifierFeature?.level) {
        is SideRelated.Individual<Level> -> {
            level.rvalue?.value = value
            true
        }
        else -> {
            false
        }
    }

    override fun setValueLeft(left: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Set value left: $left")
        handler.asyncCond {
            if (!available.value) {
                logger.logMessage(MessageSeverity.ERROR, TAG, "Modifier not available")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(InvalidRequestReason.Unavailable("Modifier not available"))
                    )
                )
                return@asyncCond
            }

            // Unlike setValue, a null left range fails here: null == true is false, so the call is
            // reported as out of range.
            if (range.value.left?.valueInRange(left) == true) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Setting value left: $left")
                if (!setLeft(left)) {
                    logger.logMessage(MessageSeverity.ERROR, TAG, "Level is not individual per side")
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Level is not individual per side"))))
                    return@asyncCond
                }
                activePreset?.applyChanges()
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Applied value left: $left")
                result?.invoke(AsyncResult.Success(Unit))
            } else {
                logger.logMessage(MessageSeverity.ERROR, TAG, "Left value out of range.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidArgument(InvalidArgumentReason.OutOfRange("Left value out of range."))
                    )
                )
            }
        }
    }
    override fun setValueRight(right: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Set value right: $right")
        handler.asyncCond {
            if (!available.value) {
                logger.logMessage(MessageSeverity.ERROR, TAG, "Modifier not available")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(InvalidRequestReason.Unavailable("Modifier not available"))
                    )
                )
                return@asyncCond
            }

            // As on the left, a null right range or a null result from valueInRange ends in the
            // out-of-range failure.
            if (range.value.right?.valueInRange(right) == true) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Setting value right: $right")
                if (!setRight(right)) {
                    logger.logMessage(MessageSeverity.ERROR, TAG, "Level is not individual per side")
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Level is not individual per side"))))
                    return@asyncCond
                }
                activePreset?.applyChanges()
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Applied value right: $right")
                result?.invoke(AsyncResult.Success(Unit))
            } else {
                logger.logMessage(MessageSeverity.ERROR, TAG, "Right value out of range.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidArgument(InvalidArgumentReason.OutOfRange("Right value out of range."))
                    )
                )
            }
        }
    }

    /**
     * Rebuilds both observables from the feature's level. A missing feature or level leaves all
     * four locals null, so value and range become pairs of nulls.
     */
    override fun onFeatureUpdated() {
        var lvalue: Double? = null
        var rvalue: Double? = null
        var lrange: Range<Double>? = null
        var rrange: Range<Double>? = null

        when (val level = rcModifierFeature?.level) {
            is SideRelated.Individual<Level> -> {
                lvalue = level.lvalue?.value
                rvalue = level.rvalue?.value
                // Each side's range is copied into a new Range from minValue, maxValue and
                // numSteps; a missing side stays null.
                lrange = level.lvalue?.range?.run { Range(minValue, maxValue, numSteps) }
                rrange = level.rvalue?.range?.run { Range(minValue, maxValue, numSteps) }
            }
            is SideRelated.Combined<Level> -> {
                // Combined has one value and one range, mirrored to both sides: a value of 2.0
                // gives the pair (2.0, 2.0).
                lvalue = level.value.value
                rvalue = lvalue
                lrange = level.value.range.run { Range(minValue, maxValue, numSteps) }
                rrange = lrange
            }
            null -> {
                // Stay null
            }
        }

        val oldRange = range.value
        val newRange = SideRelatedPair(lrange, rrange)
        val newValue = SideRelatedPair(lvalue, rvalue)
        // range is assigned before value is compared and set.
        range.value = newRange
        if (value.value != newValue) {
            value.value = newValue
        } else {
            // When only the range changed, value observers are still notified so they can pick up
            // the new limits, for example when value (1.0, 1.0) is kept while the range widens.
            if (oldRange != newRange) {
                value.notifyObservers()
            }
        }
        logger.debug(TAG, "Feature value (range) changed -> ${value.value} (${range.value}).")
    }
}
