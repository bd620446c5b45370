/*
 * Exposes the control service's tinnitus-noise feature as three observables (value, range and
 * availability) and forwards value changes to it. The init block registers three LDS observers,
 * and each converts its Int payload to Double where needed before writing inside
 * handler.asyncCond. setValue truncates the requested Double to Int before calling the LDS set and
 * reports through processWithCallback. dispose unregisters all three observers.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.processWithCallback
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserModifier
import java.lang.ref.WeakReference

internal class LdsTinnitusNoiseFeatureImpl(
    private val controlService: ControlService,
    internal val errorCallback: ((SMError) -> Unit)?,
    val handler: Handler,
    val logger: Logger
): TinnitusNoiserModifier {

    /**
     * Only the two initializers below read this, so value starts at 0.0 and range starts at 0.0 to
     * 0.0.
     */
    private var defaultInitValue: Double = 0.0

    override val value = Observable(defaultInitValue, handler, logger)

    /**
     * The type allows null, but this class only writes non-null ranges: first the empty 0.0 to 0.0
     * range with 0 steps, then each range the observer reports.
     */
    override val range: Observable<Range<Double>?> = Observable(Range(defaultInitValue, defaultInitValue, 0), handler, logger)

    override val available = Observable(false, handler, logger)

    private var tinnitusNoiseStateToken: ObserverToken? = null

    private var tinnitusNoiseRangeStateToken: ObserverToken? = null

    private var featureStateToken: ObserverToken? = null

    init {
        tinnitusNoiseStateToken =
            controlService.tinnitusNoiseFeature.tinnitusNoiser.register(true) {
                WeakReference(this).get()?.updateTinnitusNoiseState(it)
            }
        tinnitusNoiseRangeStateToken =
            controlService.tinnitusNoiseFeature.range.register(true) {
                // The LDS range's start, endInclusive and steps are repacked into an Int Range.
                // For example, 0 to 10 with 10 steps becomes Range(0, 10, 10).
                WeakReference(this).get()?.updateTinnitusNoiseRangeState(Range(it.start, it.endInclusive, it.steps))
            }
        featureStateToken =
            controlService.tinnitusNoiseFeature.featureStates.register(true) {
                WeakReference(this).get()?.updateTinnitusNoiseAvailability(it)
            }
    }

    private fun updateTinnitusNoiseState(tinnitusNoiseState: Int) {
        handler.asyncCond {
            value.value = tinnitusNoiseState.toDouble()
        }
    }

    /**
     * Widens min and max to Double and keeps steps as they are, so Range(0, 10, 10) becomes
     * Range(0.0, 10.0, 10).
     */
    private fun updateTinnitusNoiseRangeState(tinnitusNoiseState: Range<Int>) {
        handler.asyncCond {
            range.value = Range(
                tinnitusNoiseState.min.toDouble(),
                tinnitusNoiseState.max.toDouble(),
                tinnitusNoiseState.steps
            )
        }
    }

    private fun updateTinnitusNoiseAvailability(featureState: FeatureState) {
        handler.asyncCond {
            available.value = featureState == FeatureState.AVAILABLE
        }
    }

    override fun setValue(value: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        handler.asyncCond {
            // toInt truncates toward zero, so 3.7 is sent as 3 and -1.5 as -1. The value is not
            // checked against range here.
            controlService.tinnitusNoiseFeature.set(value.toInt()) { res: LDSResult<Int> ->
                res.processWithCallback(errorCallback) { result?.invoke(it) }
            }
        }
    }

    /**
     * Nulling each token after unregistering makes a repeated call a no-op.
     */
    internal fun dispose() {
        tinnitusNoiseStateToken?.unregister()
        tinnitusNoiseStateToken = null
        tinnitusNoiseRangeStateToken?.unregister()
        tinnitusNoiseRangeStateToken = null
        featureStateToken?.unregister()
        featureStateToken = null
    }
}
