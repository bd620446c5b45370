/*
 * Mirrors the control service's ambient balance feature into three SDK observables, one each for
 * availability, value and range. At construction it registers observers on the feature's value,
 * feature state and range. Each observer forwards to a private update that applies the change
 * through handler.asyncCond. setValue sends writes back to the feature as integers. dispose must
 * be called to unregister the three observers, or updates keep arriving.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.processWithCallback
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import java.lang.ref.WeakReference

internal class LdsAmbientBalanceFeatureImpl(
  private val controlService: ControlService,
  private val errorCallback: ((SMError) -> Unit)?,
  val handler: Handler,
  val logger: Logger
) : AmbientBalanceModifier {

  /**
   * Stays false until a feature state arrives, so the feature reads as unavailable at first.
   */
  override val available: Observable<Boolean> = Observable(false, handler, logger)
  override val value: Observable<Double> = Observable(0.0, handler, logger)
  /**
   * Starts as 0.0 to 0.0 with 1 step until the first range update replaces it.
   */
  override val range: Observable<Range<Double>?> = Observable(
    Range(
      0.0,
      0.0,
      1
    ), handler, logger
  )

  /**
   * Each token is non-null from init until dispose clears it.
   */
  private var ambientBalanceValueToken: ObserverToken?
  private var featureStateToken: ObserverToken?
  private var rangeStateToken: ObserverToken?

  init {
    ambientBalanceValueToken =
      controlService.ambientBalanceFeature.value.register(true) { value -> WeakReference(this).get()?.updateAmbientBalanceState(value) }
    featureStateToken =
      controlService.ambientBalanceFeature.featureStates.register(true) { featureState -> WeakReference(this).get()?.updateAmbientBalanceAvailability(featureState) }
    rangeStateToken =
      controlService.ambientBalanceFeature.range.register(true) { ambientBalanceRange -> WeakReference(this).get()?.updateAmbientBalanceRange(ambientBalanceRange) }
  }

  /**
   * value.toInt() truncates toward zero, so 2.7 is sent as 2 and -1.5 as -1. The library result
   * goes through processWithCallback with errorCallback, and result is invoked only when it is
   * non-null.
   */
  override fun setValue(value: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) =
    handler.asyncCond {
      controlService.ambientBalanceFeature.set(value.toInt()) { res ->
        res.processWithCallback(errorCallback) {
          result?.let { resultCallback -> resultCallback(it) }
        }
      }
    }

  /**
   * For example, a DiscreteRange of 0..10 with 5 steps becomes Range(0.0, 10.0, 5).
   */
  private fun updateAmbientBalanceRange(discreteRange: DiscreteRange<Int>) = handler.asyncCond {
    range.setValue(Range(discreteRange.start.toDouble(), discreteRange.endInclusive.toDouble(), discreteRange.steps))
  }

  private fun updateAmbientBalanceAvailability(featureState: FeatureState) = handler.asyncCond {
    // Any state other than AVAILABLE gives false.
    available.setValue(featureState == FeatureState.AVAILABLE)
  }

  private fun updateAmbientBalanceState(ambientBalance: Int) = handler.asyncCond {
    value.setValue(ambientBalance.toDouble())
  }

  /**
   * The null-safe calls make a second dispose call do nothing.
   */
  internal fun dispose() {
    ambientBalanceValueToken?.unregister()
    ambientBalanceValueToken = null
    featureStateToken?.unregister()
    featureStateToken = null
    rangeStateToken?.unregister()
    rangeStateToken = null
  }
}
