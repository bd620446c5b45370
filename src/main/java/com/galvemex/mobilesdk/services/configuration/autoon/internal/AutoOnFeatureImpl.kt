/*
 * Bridges a native auto-on feature to the SDK interface. Enable and disable each run in a
 * coroutine on the given dispatcher and pass the outcome to the caller's callback. Two collectors
 * started at construction mirror the native feature state and per-device states into Observables,
 * re-keying devices to paired devices by serial number. All coroutines share one Job, so dispose
 * stops them together.
 */
package com.galvemex.mobilesdk.services.configuration.autoon.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toFeatureState
import com.galvemex.mobilesdk.services.common.internal.extensions.toAsyncResult
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnFeature
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnFeature as NativeAutoOnFeature
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnState as NativeAutoOnState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AutoOnFeatureImpl(
    private val autoOn: NativeAutoOnFeature,
    val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger,
) : AutoOnFeature, CoroutineScope {
    /**
     * The single Job parents every launched coroutine, which lets cancel() in dispose stop both
     * collectors and any pending enable or disable.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Stays NOT_SUPPORTED until the native feature state first emits.
     */
    override val featureState = Observable<FeatureState>(FeatureState.NOT_SUPPORTED, handler, logger)
    override val states = Observable<Map<PairedDevice, AutoOnState>>(mapOf(), handler, logger)

    init {
        observeStates()
        observeFeatureStates()
    }

    override fun enable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            // The callback runs on the dispatcher's coroutine, not on the handler.
            result(autoOn.enable().toAsyncResult { })
        }
    }

    override fun disable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            result(autoOn.disable().toAsyncResult { })
        }
    }

    private fun observeFeatureStates() {
        launch {
            autoOn.featureState.collect {
                featureState.value = it.toFeatureState()
            }
        }
    }

    private fun observeStates() {
        launch {
            // Each emission replaces the whole map. A device with no matching serial makes first
            // throw, and with duplicate serials the first match wins.
            autoOn.states.collect {
                // Each monitoring device is matched to its paired device by serial number
                val statesMap = it.map { (md, autoOnState) ->
                    val pairedDevice = pairedDevices.first { pd -> pd.serialNumber == md.descriptor.serialNumber }
                    pairedDevice to autoOnState.toAutoOnState()
                }.toMap()
                states.value = statesMap
            }
        }
    }

    private fun NativeAutoOnState.toAutoOnState() = when (this) {
        NativeAutoOnState.ENABLED -> AutoOnState.ENABLED
        NativeAutoOnState.DISABLED -> AutoOnState.DISABLED
    }

    /**
     * After this, new enable or disable calls launch into a cancelled scope, so their callbacks
     * never run.
     */
    fun dispose() {
        cancel()
    }
}
