/*
 * Exposes the self-fitting service's fitting-id feature to the SDK. The service tracks
 * availability per device, and this class folds it into one handler-bound boolean observable, kept
 * current by a registration made at construction. read forwards a request for one paired device
 * and converts the result. dispose releases the registration.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.services.SelfFittingService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.toLds
import com.galvemex.mobilesdk.lds.toSdk
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.FittingIdFeature
import java.lang.ref.WeakReference

internal class LdsFittingIdFeatureImpl(
    private val fittingService: SelfFittingService,
    val handler: Handler,
    val logger: Logger

) : FittingIdFeature {
    private var featureStateToken: ObserverToken? = null
    override val available: Observable<Boolean> = Observable(false, handler = handler, logger = logger)

    init {
        featureStateToken = fittingService.fittingIdFeature.featureStates.register(notifyOnRegistration = true) { fittingIdAvailability ->
            WeakReference(this).get()?.updateFittingIdAvailability(fittingIdAvailability)
        }
    }

    /**
     * The map holds one state per device, and the feature counts as available when any device
     * reports AVAILABLE. With two devices where only one is AVAILABLE the value is true; an empty
     * map gives false.
     */
    private fun updateFittingIdAvailability(fittingIdAvailability: Map<LDSDevice, FeatureState>) {
        handler.asyncCond {
            available.value = fittingIdAvailability.isNotEmpty() && fittingIdAvailability.any { it.value == FeatureState.AVAILABLE }
        }
    }

    override fun read(device: PairedDevice, result: (AsyncResult<FittingId, SMError>) -> Unit) {
        handler.asyncCond {
            // The device is converted to its LDS form, and a successful value is mapped through
            // its own toSdk before it reaches the caller.
            fittingService.fittingIdFeature.read(device.toLds()) { ldsResult ->
                result(ldsResult.toSdk { it!!.toSdk() })
            }
        }
    }

    /**
     * Clears the token after unregistering, so a repeated call does nothing.
     */
    internal fun dispose() {
        featureStateToken?.unregister()
        featureStateToken = null
    }
}
