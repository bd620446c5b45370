/*
 * Bridges a control service's mic attenuation feature to observable mute state and a
 * callback-based mute request API. At construction it registers two observers whose updates are
 * posted through handler.asyncCond into muteEnabled, which holds one value per side, and into
 * available, which is true when any device reports AVAILABLE. setMuteEnable checks available,
 * sends a set request to each device whose side has a non-null value in the pair, collects the
 * results on the handler, and answers the caller once all have arrived. Results that arrive after
 * the answer only forward failures to errorCallback, and dispose unregisters both observers.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import java.lang.ref.WeakReference

internal class LdsMuteFeatureImpl(
    private val controlService: ControlService,
    private val errorCallback: ((SMError) -> Unit)?,
    val handler: Handler,
    val logger: Logger
) : MuteFeature {
    /**
     * Starts as (null, null); a side is null again whenever no device of that side is in the
     * latest map.
     */
    override val muteEnabled: Observable<SideRelatedPair<Boolean?>> =
        Observable(SideRelatedPair(null, null), handler, logger)

    override val available: Observable<Boolean> =
        Observable(false, handler, logger)

    /**
     * Both tokens are kept only so dispose can unregister the observers.
     */
    private var muteStateToken: ObserverToken? = null
    private var featureStateToken: ObserverToken? = null

    init {
        // Registrations start in init, so updates can flow as soon as the object exists; they stay
        // active until dispose is called.
        muteStateToken = controlService.micAttenuationFeature.micAttenuation.register(true) {
            WeakReference(this).get()?.updateMuteState(it)
        }

        featureStateToken = controlService.micAttenuationFeature.featureStates.register(true) {
            WeakReference(this).get()?.updateMuteAvailability(it)
        }
    }

    private fun updateMuteAvailability(muteAvailability: Map<LDSDevice, FeatureState>) {
        handler.asyncCond {
            // For example, a left device AVAILABLE and a right device in another state gives true;
            // an empty map gives false.
            available.setValue(muteAvailability.any { it.value == FeatureState.AVAILABLE })
        }
    }

    private fun updateMuteState(muteStates: Map<LDSDevice, Boolean?>) {
        handler.asyncCond {

            var rightDeviceMute: Boolean?  = null
            var leftDeviceMute: Boolean?  = null
            // Devices whose side is neither LEFT nor RIGHT are ignored, and if two devices share a
            // side, the one iterated last sets that side.
            muteStates.forEach {
                when(it.key.side) {
                    Side.LEFT -> leftDeviceMute = it.value
                    Side.RIGHT -> rightDeviceMute = it.value
                    else -> {}
                }
            }
            muteEnabled.setValue(SideRelatedPair(leftDeviceMute, rightDeviceMute))
        }
    }

    override fun setMuteEnable(
        pair: SideRelatedPair<Boolean?>,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        handler.asyncCond {
            var requestDone = false
            val results = mutableListOf<LDSResult<Unit>>()
            // Availability is read on the handler; when false, the caller gets an InvalidState
            // failure and no device request is sent.
            if (!available.value) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Mute modifier not available.")
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState("The mute modifier is not available.")
                )))
            } else {
                // Counts how many set requests will be sent: for pair (true, null) with one left
                // and one right device, expected is 1.
                val expected = controlService.devices.count {
                    when (it.side) {
                        Side.LEFT -> pair.left
                        Side.RIGHT -> pair.right
                    } != null
                }

                fun answer() {
                    // Decided once every requested side has reported, so a request with no side
                    // requested answers Success.
                    if (results.any { it !is LDSResult.Success }) {
                        // Each failure becomes an InternalError; two or more are wrapped in
                        // MultipleErrors, while a single one is returned as it is.
                        val errors = results.filterIsInstance<LDSResult.Failure<Unit>>().map {
                            SMError.InternalError("${it.error}: ${it.error.message}")
                        }
                        if (errors.size > 1) result?.invoke(AsyncResult.Failure(SMError.MultipleErrors(errors)))
                        else result?.invoke(AsyncResult.Failure(errors.first()))
                    } else result?.invoke(AsyncResult.Success(Unit))

                    // From here on, callbacks for this request take the errorCallback path instead
                    // of adding to results.
                    requestDone = true
                }

                controlService.devices.forEach {
                    val muteValue: Boolean? = when (it.side) {
                        Side.LEFT -> pair.left
                        Side.RIGHT -> pair.right
                    }
                    muteValue?.let { muteValue ->
                        controlService.micAttenuationFeature.set(
                            it,
                            muteValue
                        ) { operationResult ->
                            handler.asyncCond {
                                // Results arriving after the request was answered only report failures
                                if (requestDone) {
                                    (operationResult as? LDSResult.Failure)?.let { failure ->
                                        errorCallback?.invoke(SMError.InternalError("${failure.error}: ${failure.error.message}"))
                                    }
                                } else {
                                    // Collected until every requested side has reported, then
                                    // the caller is answered.
                                    results.add(operationResult)
                                    // Uses equality, so answer runs once, on the result that
                                    // brings the count to expected.
                                    if (results.size == expected) answer()
                                }
                            }
                        }
                        // Logged when the request is issued, before its result is known.
                        logger.logMessage(
                            MessageSeverity.DEBUG,
                            TAG,
                            "Set Mute ${it.side} ($muteValue) applied."
                        )

                    }
                }
                // With no side requested there is nothing to wait for.
                if (expected == 0) answer()
            }

        }
    }

    override fun setMuteEnableLeft(left: Boolean, result: (AsyncResult<Unit, SMError>) -> Unit) {
        // A null right side means only left devices are sent a request, and expected counts only
        // them.
        setMuteEnable(SideRelatedPair(left, null), result)
    }

    override fun setMuteEnableRight(right: Boolean, result: (AsyncResult<Unit, SMError>) -> Unit) {
        // A null left side means only right devices are sent a request.
        setMuteEnable(SideRelatedPair(null, right), result)
    }

    /**
     * After this, neither observer updates muteEnabled or available; calling it twice is harmless
     * because the tokens are cleared.
     */
    internal fun dispose() {
        muteStateToken?.unregister()
        muteStateToken = null
        featureStateToken?.unregister()
        featureStateToken = null
    }
}
