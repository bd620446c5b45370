/*
 * Connects the control service's volume feature to side-paired observables and per-side setters.
 * At construction it registers three observers: volume values, ranges and feature state. Each
 * observer posts to the handler and turns the device-keyed data into left/right pairs; dispose
 * unregisters all three. The setters also post to the handler and truncate doubles to Int before
 * calling the service. LDS failures are mapped to SMError before the optional result callback
 * runs.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.model.DiscreteVolumeRange
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.VcVolumeModifier

internal class LdsVcVolumeFeatureImpl(
    private val controlService: ControlService,
    private val errorCallback: ((SMError) -> Unit)?,
    private val handler: Handler,
    private val logger: Logger
) : VcVolumeModifier {
    private val volumeToken: ObserverToken
    private val rangeToken: ObserverToken
    private val availableToken: ObserverToken
    override val value: Observable<SideRelatedPair<Double?>> =
        Observable(SideRelatedPair(null, null), handler, logger)
    override val range: Observable<SideRelatedPair<Range<Double>?>> =
        Observable(SideRelatedPair(null, null), handler, logger)
    override val available: Observable<Boolean> = Observable(false, handler, logger)

    override fun setValue(
        pair: SideRelatedPair<Double>,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        handler.asyncCond {
            val pairLeft = pair.left
            val pairRight = pair.right
            // A pair with either side null is rejected without contacting the service.
            if (pairLeft != null && pairRight != null) {
                // Both sides are set to the left value
                controlService.volumeFeature.set(pairLeft.toInt()) {
                    when (it) {
                        is LDSResult.Success ->
                            result?.invoke(AsyncResult.Success(Unit))
                        is LDSResult.Failure ->
                            result?.invoke(toAsyncResultFailure(it))
                    }
                }
            } else {
                // Unlike setValueBySide, this path never calls errorCallback on failure.
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Volume value cannot be null"))))
            }
        }
    }

    override fun setValueLeft(left: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) =
        setValueBySide(left, Side.LEFT, result)

    override fun setValueRight(right: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) =
        setValueBySide(right, Side.RIGHT, result)

    private fun setValueBySide(
        newValue: Double,
        side: Side,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        handler.asyncCond {
            // With no connected device on the requested side, nothing is sent and the result
            // callback reports an invalid request.
            if (controlService.devices.none { it.side == side }) {
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("No device connected on the requested side"))))
                return@asyncCond
            }
            // If several devices report the same side, only the first one found is set.
            controlService.devices.firstOrNull { it.side == side }?.let {
                controlService.volumeFeature.set(it, newValue.toInt()) { setResult ->
                    if (setResult is LDSResult.Failure) {
                        // Service failures go to both the global errorCallback and the per-call
                        // result.
                        errorCallback?.invoke(SMError.InternalError("${setResult.error}: ${setResult.error.message}"))
                        result?.invoke(toAsyncResultFailure(setResult))
                    } else if (setResult is LDSResult.Success) {
                        result?.invoke(AsyncResult.Success(Unit))
                    }
                }
            }
        }
    }

    private fun updateVolumeValue(volume: Map<LDSDevice, Int>) {
        handler.asyncCond {
            // With two devices on one side, associate keeps the later entry. A side absent from
            // the map becomes null in the pair.
            val map = volume.entries.associate { it.key.side to it.value }
            value.setValue(
                SideRelatedPair(map[Side.LEFT]?.toDouble(), map[Side.RIGHT]?.toDouble())
            )
        }
    }

    private fun updateRangeValue(ranges: Map<LDSDevice, DiscreteVolumeRange>) {
        handler.asyncCond {
            val map = ranges.entries.associate { it.key.side to it.value }
            range.setValue(
                SideRelatedPair(
                    map[Side.LEFT]?.let { it.toRange() },
                    map[Side.RIGHT]?.let { it.toRange() }
                )
            )
        }
    }

    private fun updateVolumeAvailability(state: FeatureState) {
        handler.asyncCond {
            // Any state other than AVAILABLE, including transitional ones, publishes false.
            available.setValue(state == FeatureState.AVAILABLE)
        }
    }

    /**
     * Only a FeatureError with reason ValueOutOfBounds becomes InvalidRequest. Every other error
     * becomes InternalError carrying the error's message.
     */
    private fun toAsyncResultFailure(failure: LDSResult.Failure<Unit>): AsyncResult.Failure<Unit, SMError> =
        run {
            val error = failure.error
            AsyncResult.Failure(when (error) {
                is LDSError.FeatureError -> when (error.reason) {
                    FeatureErrorReason.ValueOutOfBounds -> SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(error.message)
                    )
                    else -> SMError.InternalError(error.message)
                }
                is LDSError.GeneralError,
                is LDSError.CommunicationFailure,
                is LDSError.DeviceIOError -> SMError.InternalError(error.message)
                else -> SMError.InternalError(error.message)
            })
        }

    /**
     * The third argument counts the integers in the inclusive range, for example min -5 and max 5
     * give 11.
     */
    private fun DiscreteVolumeRange.toRange(): Range<Double> =
        Range(
            this.offsetRangeMin.toDouble(),
            this.offsetRangeMax.toDouble(),
            this.offsetRangeMax - this.offsetRangeMin + 1
        )

    /**
     * Observer tokens are assigned here, after the observables above are initialized, so the
     * callbacks already have their targets.
     */
    init {
        volumeToken = controlService.volumeFeature.value.register(true) { updateVolumeValue(it) }
        rangeToken = controlService.volumeFeature.range.register(true) { updateRangeValue(it) }
        availableToken = controlService.volumeFeature.featureStates.register(true) {
            updateVolumeAvailability(it)
        }
    }

    /**
     * After this, the observables keep their last published values but receive no further updates.
     */
    fun dispose() {
        volumeToken.unregister()
        rangeToken.unregister()
        availableToken.unregister()
    }
}
