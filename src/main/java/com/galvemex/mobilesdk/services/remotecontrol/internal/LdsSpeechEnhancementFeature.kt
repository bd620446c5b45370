/*
 * Exposes the device-support speech-enhancement control as an SDK feature with an observable value
 * and availability. At construction it subscribes to the control service's value and feature-state
 * streams and forwards each update through the handler into its own Observables. set and preview
 * send requests back to the control service and report through the caller's callback. dispose
 * drops both subscriptions.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.processWithCallback
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.SpeechEnhancementFeature
import java.lang.ref.WeakReference

internal class LdsSpeechEnhancementFeature(
    private val controlService: ControlService,
    private val errorCallback: ((SMError) -> Unit)?,
    val handler: Handler,
    val logger: Logger
) : SpeechEnhancementFeature {

    /**
     * Read once when the object is built, so later changes to the control service's limits are not
     * reflected here.
     */
    override val minimum: Double = controlService.speechEnhancementFeature.minimum

    override val maximum: Double = controlService.speechEnhancementFeature.maximum

    /**
     * Holds null until the first value update arrives through the subscription registered in init.
     */
    override val value: Observable<Double?> = Observable(null, handler, logger)

    override val available: Observable<Boolean> = Observable(false, handler, logger)

    private var speechEnhancementValueToken: ObserverToken? = null
    private var featureStateToken: ObserverToken? = null

    init {
        speechEnhancementValueToken = controlService.speechEnhancementFeature.value.register(true) {
            WeakReference(this).get()?.updateSpeechEnhancementValue(it)
        }

        featureStateToken = controlService.speechEnhancementFeature.featureStates.register(true) {
            WeakReference(this).get()?.updateSpeechEnhancementAvailability(it)
        }
    }

    private fun updateSpeechEnhancementValue(speechEnhancementValue: Double?) {
        handler.asyncCond { value.setValue(speechEnhancementValue) }
    }

    private fun updateSpeechEnhancementAvailability(speechEnhancementAvailability: FeatureState) {
        // Collapses the feature state to a boolean: only FeatureState.AVAILABLE gives true, and
        // every other state gives false.
        handler.asyncCond { available.setValue(speechEnhancementAvailability == FeatureState.AVAILABLE) }
    }

    /**
     * The control service applies the value to a specific program, so the active program is
     * fetched first. If its ldsValue is null, result receives an InvalidState failure directly,
     * and errorCallback is not involved on that path.
     */
    override fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        controlService.programSequenceFeature.getActiveProgram { activeProgram ->
            when (val program = activeProgram.ldsValue) {
                null -> result.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(InvalidRequestReason.InvalidState("Unable to fetch activeProgram"))
                    )
                )
                else -> controlService.speechEnhancementFeature.set(program, value) {
                    it.processWithCallback(errorCallback, result)
                }
            }
        }
    }

    /**
     * Unlike set, preview needs no active program and goes straight to the control service.
     */
    override fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        controlService.speechEnhancementFeature.preview(value) {
            it.processWithCallback(errorCallback, result)
        }
    }

    /**
     * Each token is cleared after unregistering, so a repeated call finds null and does nothing.
     */
    internal fun dispose() {
        speechEnhancementValueToken?.unregister()
        speechEnhancementValueToken = null

        featureStateToken?.unregister()
        featureStateToken = null
    }
}
