/*
 * Mirrors the control service's steering-override feature into two observables and forwards set
 * requests to it. The init block registers observers on the LDS override value and feature states,
 * and each notification is converted and written into state or available inside handler.asyncCond.
 * set maps the SDK enum to the LDS enum and passes the LDS result through processWithCallback.
 * dispose unregisters both observers.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.model.SteeringOverride
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.processWithCallback
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideFeature
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import java.lang.ref.WeakReference

internal class LdsSteeringOverrideFeatureImpl(
    private val controlService: ControlService,
    internal val errorCallback: ((SMError) -> Unit)?,
    val handler: Handler,
    val logger: Logger
) : SteeringOverrideFeature {

    /**
     * Starts false, then follows the feature-state observer: true only when the reported state
     * equals FeatureState.AVAILABLE.
     */
    override val available = Observable(false, handler, logger)

    /**
     * Starts at NONE, then takes each converted override value reported by the LDS observer.
     */
    override val state =
        Observable(SteeringOverrideState.NONE, handler, logger)

    /**
     * Both tokens are set in init and cleared only by dispose, so they are this class's only
     * lifecycle state.
     */
    private var steeringOverrideToken: ObserverToken? = null

    private var featureStateToken: ObserverToken? = null

    init {
        steeringOverrideToken =
            controlService.steeringOverrideFeature.steeringOverride.register(true) {
                WeakReference(this).get()?.updateSteeringOverrideState(it)
            }
        featureStateToken =
            controlService.steeringOverrideFeature.featureStates.register(true) {
                WeakReference(this).get()?.updateSteeringOverrideAvailability(it)
            }
    }

    private fun updateSteeringOverrideState(steeringOverride: SteeringOverride) {
        handler.asyncCond {
            state.value = steeringOverride.toSteeringOverride()
        }
    }

    private fun updateSteeringOverrideAvailability(state: FeatureState) {
        handler.asyncCond {
            available.value = state == FeatureState.AVAILABLE
        }
    }

    override fun set(
        steeringOverrideState: SteeringOverrideState,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        handler.asyncCond {
            // The LDS call runs inside handler.asyncCond, and its completion goes to
            // processWithCallback together with errorCallback and the caller's result lambda.
            controlService.steeringOverrideFeature.set(
                steeringOverrideState.toSteeringOverrideLds()
            ) { res: LDSResult<Unit> ->
                res.processWithCallback(errorCallback) { result?.invoke(it) }
            }
        }
    }

    /**
     * Both mappings pair constants by name and are exhaustive when-expressions, so a constant
     * added to either enum stops compilation here until it is mapped.
     */
    private fun SteeringOverrideState.toSteeringOverrideLds(): SteeringOverride {
        return when (this) {
            SteeringOverrideState.NONE -> SteeringOverride.NONE
            SteeringOverrideState.CLARITY -> SteeringOverride.CLARITY
            SteeringOverrideState.COMFORT -> SteeringOverride.COMFORT
        }
    }

    /**
     * The state observer uses this, so SteeringOverride.CLARITY becomes
     * SteeringOverrideState.CLARITY in state.
     */
    private fun SteeringOverride.toSteeringOverride(): SteeringOverrideState {
        return when (this) {
            SteeringOverride.NONE -> SteeringOverrideState.NONE
            SteeringOverride.CLARITY -> SteeringOverrideState.CLARITY
            SteeringOverride.COMFORT -> SteeringOverrideState.COMFORT
        }
    }

    /**
     * Unregisters both observers and nulls the tokens, so a second call finds nulls and does
     * nothing.
     */
    internal fun dispose() {
        steeringOverrideToken?.unregister()
        steeringOverrideToken = null
        featureStateToken?.unregister()
        featureStateToken = null
    }
}

class LdsSteeringOverrideFeatureImplKt {
}
