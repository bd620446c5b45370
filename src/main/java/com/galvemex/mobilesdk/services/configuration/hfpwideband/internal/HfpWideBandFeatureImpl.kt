/*
 * Adapts the native HFP wideband feature to the SDK interface by forwarding its flows and calls
 * through a coroutine scope. Construction starts two collectors that mirror the native feature
 * state and per-device states into handler-backed observables. The enable and disable calls each
 * run the native call in a new coroutine and pass its mapped result to the callback. Calling
 * dispose cancels the scope's job, which stops the collectors and any pending calls.
 */
package com.galvemex.mobilesdk.services.configuration.hfpwideband.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toFeatureState
import com.galvemex.mobilesdk.services.common.internal.extensions.toAsyncResult
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandFeature
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandState
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandFeature as NativeHfpWideBandFeature
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandState as NativeHfpWideBandState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class HfpWideBandFeatureImpl(
    private val hfpWideBandFeature: NativeHfpWideBandFeature,
    val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger
) : HfpWideBandFeature, CoroutineScope {
    /**
     * The single Job parents every launched coroutine, so dispose can cancel all of them at once.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Stays NOT_SUPPORTED until the native feature state first emits.
     */
    override val featureState: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED, handler, logger)
    override val states: Observable<Map<PairedDevice, HfpWideBandState>> = Observable(emptyMap(), handler, logger)

    /**
     * The observables are declared above, so they are initialized before these collectors can
     * write to them.
     */
    init {
        observeStates()
        observeFeatureStates()
    }

    override fun enable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            // The callback runs on the dispatcher's thread, not the handler's.
            result(hfpWideBandFeature.enable().toAsyncResult { })
        }
    }

    override fun disable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            result(hfpWideBandFeature.disable().toAsyncResult { })
        }
    }

    private fun observeStates() {
        launch {
            hfpWideBandFeature.states.collect { value ->
                val deviceStates = value.map { it ->
                    val device = pairedDevices.first { device -> device.serialNumber == it.key.descriptor.serialNumber }
                    device to it.value.toHfpWideBandState()
                }.toMap()

                states.setValue(deviceStates)
            }
        }
    }

    private fun observeFeatureStates() {
        launch {
            hfpWideBandFeature.featureState.collect { value ->
                featureState.setValue(value.toFeatureState())
            }
        }
    }

    private fun NativeHfpWideBandState.toHfpWideBandState() = when (this) {
        NativeHfpWideBandState.ENABLED -> HfpWideBandState.ENABLED
        NativeHfpWideBandState.DISABLED -> HfpWideBandState.DISABLED
    }

    /**
     * Once cancelled, later enable or disable calls launch nothing, so their callbacks never run.
     */
    fun dispose() = cancel()
}
