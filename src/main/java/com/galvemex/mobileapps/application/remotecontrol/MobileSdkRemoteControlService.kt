/*
 * Wraps the SDK's basic remote control service as a StartedRemoteControlService. Each control's
 * value and availability are exposed as flows, and each setter goes through suspendForAsyncResult
 * to the matching SDK feature. Features are looked up from the wrapped service when each flow is
 * built, and again on every setter call. Ambient balance differs from the other controls: its
 * value flow skips filterNotNull, and its range flow is converted to a Kotlin range that may be
 * null.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionFeature
import com.galvemex.mobilesdk.services.remotecontrol.SpeechEnhancementFeature
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class MobileSdkRemoteControlService(
    private val basicRemoteControlService: BasicRemoteControlService,
) : StartedRemoteControlService {

    /**
     * Every flow property is built in the constructor, and filterNotNull drops null readings so
     * subscribers only receive actual values.
     */
    override val clarityControlValue: Flow<Double> = getClarityControl().value.asFlow().filterNotNull()
    override val clarityControlAvailable: Flow<Boolean> = getClarityControl().available.asFlow()
    override val comfortControlValue: Flow<Double> = getComfortControl().value.asFlow().filterNotNull()
    override val comfortControlAvailable: Flow<Boolean> = getComfortControl().available.asFlow()
    /**
     * Unlike the other value flows, this one is not filtered for null.
     */
    override val ambientBalanceValue: Flow<Double> = getAmbientBalanceControl().value.asFlow()
    /**
     * A null SDK range reaches subscribers as null instead of being skipped.
     */
    override val ambientBalanceRange: Flow<ClosedFloatingPointRange<Double>?> =
        AmbientBalanceRangeFlow(getAmbientBalanceControl().range.asFlow())
    override val ambientBalanceAvailable: Flow<Boolean> = getAmbientBalanceControl().available.asFlow()
    override val directionalityControlValue: Flow<Double> = getDirectionalityControl().value.asFlow().filterNotNull()
    override val directionalityControlAvailable: Flow<Boolean> = getDirectionalityControl().available.asFlow()

    private fun getClarityControl(): SpeechEnhancementFeature = basicRemoteControlService.speechEnhancementFeature
    private fun getComfortControl(): NoiseReductionFeature = basicRemoteControlService.noiseReductionFeature
    private fun getDirectionalityControl(): DirectionalityControlFeature = basicRemoteControlService.directionalityControlFeature
    private fun getAmbientBalanceControl(): AmbientBalanceModifier = basicRemoteControlService.ambientBalance

    /**
     * Each setter passes the argument supplied by suspendForAsyncResult into the SDK call and
     * returns that helper's result; set and preview are separate SDK calls on the same feature.
     */
    @Throws(SMException::class)
    override suspend fun setClarityControlValue(value: Double) =
        suspendForAsyncResult { getClarityControl().set(value, it) }

    @Throws(SMException::class)
    override suspend fun setClarityControlPreviewValue(value: Double) =
        suspendForAsyncResult { getClarityControl().preview(value, it) }

    @Throws(SMException::class)
    override suspend fun setComfortControlValue(value: Double) =
        suspendForAsyncResult { getComfortControl().set(value, it) }

    @Throws(SMException::class)
    override suspend fun setComfortControlPreviewValue(value: Double) =
        suspendForAsyncResult { getComfortControl().preview(value, it) }

    @Throws(SMException::class)
    override suspend fun setDirectionalityControlValue(value: Double) =
        suspendForAsyncResult { getDirectionalityControl().set(value, it) }

    @Throws(SMException::class)
    override suspend fun setDirectionalityControlPreviewValue(value: Double) =
        suspendForAsyncResult { getDirectionalityControl().preview(value, it) }

    /**
     * Ambient balance has no preview setter here and calls setValue rather than set.
     */
    @Throws(SMException::class)
    override suspend fun setAmbientBalanceValue(value: Double) =
        suspendForAsyncResult { getAmbientBalanceControl().setValue(value, it) }

    /**
     * Delegates to the imported stop extension on the wrapped service.
     */
    override suspend fun stop() = basicRemoteControlService.stop()
}
