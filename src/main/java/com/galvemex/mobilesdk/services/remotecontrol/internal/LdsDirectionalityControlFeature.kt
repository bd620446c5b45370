/*
 * Adapts the control service's directionality feature to the SDK's DirectionalityControlFeature.
 * At construction it registers for feature-state and value changes and mirrors both into
 * handler-bound observables. set and preview forward requests to the service and turn its results
 * into AsyncResult callbacks. set first asks the program-sequence feature for the active program.
 * dispose releases the two registrations.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.processWithCallback
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature
import java.lang.ref.WeakReference

internal class LdsDirectionalityControlFeature(
    private val controlService: ControlService,
    private val errorCallback: ((SMError) -> Unit)?,
    val handler: Handler,
    val logger: Logger
) : DirectionalityControlFeature {
    /**
     * These hold the tokens from the init-block registrations so that dispose can unregister them.
     * They are null once dispose has run.
     */
    private var featureStateToken: ObserverToken? = null
    private var directionalityControlValueToken: ObserverToken? = null

    /**
     * The range limits are read once at construction, so later changes on the service side are not
     * reflected here.
     */
    override val minimum: Double = controlService.directionalityFeature.minimum
    override val maximum: Double = controlService.directionalityFeature.maximum
    /**
     * These start as null and false until the registrations below deliver; notifyOnRegistration
     * asks for the current state straight away.
     */
    override val value: Observable<Double?> = Observable(null, handler = handler, logger = logger)
    override val available: Observable<Boolean> = Observable(false, handler = handler, logger = logger)

    init {
        featureStateToken = controlService.directionalityFeature.featureStates.register(notifyOnRegistration = true) { featureState ->
            WeakReference(this).get()?.updateDirectionalityControlAvailability(featureState)
        }

        directionalityControlValueToken =
            controlService.directionalityFeature.value.register(notifyOnRegistration = true) { directionalityControlValue ->
                WeakReference(this).get()?.updateDirectionalityControlValue(directionalityControlValue)
            }
    }

    /**
     * Only the exact AVAILABLE state, compared by identity, makes the feature available; every
     * other state reports false.
     */
    private fun updateDirectionalityControlAvailability(featureState: FeatureState) {
        handler.asyncCond {
            available.value = (featureState === FeatureState.AVAILABLE)
        }
    }

    private fun updateDirectionalityControlValue(directionalityControlValue: Double?) {
        handler.asyncCond {
            value.value = directionalityControlValue
        }
    }

    /**
     * Setting needs the active program's ldsValue, so the active program is fetched first. The
     * value then goes to the service together with that program key.
     */
    override fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        handler.asyncCond {
            controlService.programSequenceFeature.getActiveProgram { activeProgram ->
                val ldsValue = activeProgram.ldsValue
                if (ldsValue != null) {
                    controlService.directionalityFeature.set(ldsValue, value) { actualResult ->
                        if (result != null) {
                            actualResult.processWithCallback(errorCallback, result)
                        }
                    }
                } else {
                    // Without an active program no request is sent. The same InternalError goes to
                    // errorCallback and, as a Failure, to the caller.
                    val error = SMError.InternalError("""DirectionalityControl error: Active program not set!""")
                    errorCallback?.invoke(error)
                    result?.invoke(
                        AsyncResult.Failure(
                            error
                        )
                    )
                }
            }
        }
    }

    override fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        handler.asyncCond {
            // Unlike set, preview needs no active program.
            controlService.directionalityFeature.preview(value) { actualResult ->
                if (actualResult is LDSResult.Failure) {
                    // A failure is reported to errorCallback with the error and its message, and
                    // is still passed on to the caller below.
                    errorCallback?.invoke(SMError.InternalError("DirectionalityControl preview error: ${actualResult.error}: ${actualResult.error.message}"))
                }
                invokeResultCallback(actualResult, result)
            }
        }
    }

    /**
     * This maps an LDSResult onto the caller's AsyncResult callback. No errorCallback is passed
     * here, so error reporting comes only from the calling branch.
     */
    private fun invokeResultCallback(
        actualResult: LDSResult<Double>,
        resultCallback: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        if (resultCallback != null) {
            actualResult.processWithCallback(result = resultCallback)
        }
    }

    /**
     * Unregisters both observers and clears the tokens, so a repeated call does nothing. The
     * observables keep their last values.
     */
    internal fun dispose() {
        directionalityControlValueToken?.unregister()
        directionalityControlValueToken = null

        featureStateToken?.unregister()
        featureStateToken = null
    }
}
