package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.processWithCallback
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionFeature
import java.lang.ref.WeakReference

/**
 * Image of an LDS [ControlService] noise reduction feature.
 * This object will get all noise reduction updates from LDS and can be used to set the noise reduction and to fetch the live data.
 *
 * @param controlService Internal LDS reference.
 * @param errorCallback Callback to handle received SMError.
 * @param handler The handler used for request callbacks on which they get propagated to the caller.
 * @param logger The SDK logger instance.
 */
internal class LdsNoiseReductionFeatureImpl internal constructor(
    private val controlService: ControlService,
    private val errorCallback: ErrorCallback?,
    val handler: Handler,
    val logger: Logger
) : NoiseReductionFeature {
    /** @inheritDoc */
    override val available = Observable(false, handler, logger)

    /** @inheritDoc */
    override val value: Observable<Double?> = Observable(0.0, handler, logger)

    /**
     * Both tokens are kept so dispose can unregister the LDS observers; until then LDS keeps
     * calling into this object.
     */
    private var noiseReductionStateToken: ObserverToken? = null
    private var featureStateToken: ObserverToken? = null

    /** @inheritDoc */
    override val minimum get() = controlService.noiseReductionFeature.minimum

    /** @inheritDoc */
    override val maximum get() = controlService.noiseReductionFeature.maximum

    init {
        // The closure captures this strongly; the WeakReference is created inside it, so it does
        // not keep the instance from being retained. Null LDS values are dropped, so value keeps
        // its last state.
        noiseReductionStateToken = controlService.noiseReductionFeature.value.register(true) { noiseReductionStates: Double? ->
            WeakReference(this).get()?.let { self ->
                noiseReductionStates?.let { self.updateNoiseReductionState(it) }
            }
        }

        // Registered after the value observer; each registration passes true, and FeatureState
        // changes map to available.
        featureStateToken = controlService.noiseReductionFeature.featureStates.register(true) { featureState ->
            WeakReference(this).get()?.updateNoiseReductionAvailability(featureState)
        }
    }

    /**
     * Unregisters observable tokens.
     */
    internal fun dispose() {
        // Each token is cleared after unregistering, so a second dispose call does nothing.
        noiseReductionStateToken?.unregister()
        noiseReductionStateToken = null
        featureStateToken?.unregister()
        featureStateToken = null
    }

    /**
     * Update the setting when received new change.
     *
     * @param noiseReductionAvailability New setting.
     */
    private fun updateNoiseReductionAvailability(noiseReductionAvailability: FeatureState) {
        // LDS callbacks may arrive on any thread; the update is routed through handler so
        // Observable subscribers are notified on it.
        handler.asyncCond {
            // Only AVAILABLE counts as available; every other FeatureState sets false.
            available.setValue(noiseReductionAvailability == FeatureState.AVAILABLE)
        }
    }

    /**
     * Update the setting when received new change.
     *
     * @param noiseReductionStates New setting.
     */
    private fun updateNoiseReductionState(noiseReductionStates: Double) {
        handler.asyncCond {
            value.setValue(noiseReductionStates)
        }
    }

    /** @inheritDoc */
    override fun set(value: Double, result: Callback<Unit, SMError>) {
        // The active program is fetched first because the LDS set call needs that program's
        // ldsValue; the setting is applied to it.
        handler.asyncCond {
            controlService.programSequenceFeature.getActiveProgram { program ->
                program.ldsValue?.let {
                    // The result goes through processWithCallback, which receives errorCallback as
                    // well as the caller's result callback.
                    controlService.noiseReductionFeature.set(it, value) { res ->
                        res.processWithCallback(errorCallback, result)
                    }
                } ?: run {
                    // Reached when the active program has no ldsValue; the request fails with
                    // InvalidState and LDS set is never called.
                    logger.logMessage(MessageSeverity.DEBUG, TAG, "Unable to fetch activeProgram")
                    result(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Unable to fetch activeProgram"))))
                }
            }
        }
    }

    /** @inheritDoc */
    override fun preview(value: Double, result: Callback<Unit, SMError>) {
        // Unlike set, preview does not look up the active program and passes only the value to
        // LDS.
        handler.asyncCond {
            controlService.noiseReductionFeature.preview(value) { res ->
                res.processWithCallback(errorCallback, result)
            }
        }
    }
}
