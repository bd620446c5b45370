/*
 * Adapts the native tap sensitivity feature to the SDK interface. It matches native devices to the
 * given paired devices by serial number. Construction starts two coroutines that collect the
 * native feature state and sensitivity flows and republish them as per-device maps. Native devices
 * with no matching paired device are left out. `update` sends the change to the native feature and
 * reports the outcome through the callback. `dispose` cancels every coroutine in this scope.
 */
package com.galvemex.mobilesdk.services.configuration.tabsensitivity.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.filterNotNullKeys
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toFeatureState
import com.galvemex.mobilesdk.services.common.internal.extensions.toAsyncResult
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.tabsensitivity.TapSensitivityFeature
import com.galvemex.nativemonitoring.device.MonitoringDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** @suppress */
internal class TapSensitivityFeatureImpl(
    private val tapSensitivityFeature: com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivityFeature,
    private val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger,
) : TapSensitivityFeature, CoroutineScope {

    /**
     * Pairs the dispatcher with a fresh Job, so `dispose` cancelling that Job stops both
     * collectors and any pending update.
     */
    override val coroutineContext: CoroutineContext

    override val featureState: Observable<Map<PairedDevice, FeatureState>>

    override val states: Observable<Map<PairedDevice, TapSensitivity>>

    init {
        coroutineContext = dispatcher + Job()
        // Every paired device is reported as NOT_SUPPORTED until the native feature first emits.
        featureState = Observable(pairedDevices.associateWith { FeatureState.NOT_SUPPORTED }, handler, logger)
        states = Observable(mapOf<PairedDevice, TapSensitivity>(), handler, logger)
        // The Observables are assigned before the collectors launch, because the collectors write
        // to them.
        observeFeatureStates()
        observeStates()
    }

    override fun update(
        device: PairedDevice,
        sensitivity: TapSensitivity,
        result: (result: AsyncResult<Unit, SMError>) -> Unit
    ) {
        launch {
            // The native call is keyed by serial number. The `toAsyncResult { }` lambda maps a
            // successful call to `Unit`.
            result(tapSensitivityFeature.update(device.serialNumber, sensitivity.toCompTapSensitivity()).toAsyncResult { })
        }
    }

    private fun observeFeatureStates() {
        launch {
            tapSensitivityFeature.featureState.collect { states ->
                val compDeviceToFeatureState = states.mapKeys { it.key.getPairedDevice() }
                // Unmatched native devices all map to a null key, which `filterNotNullKeys` drops.
                // For example, {A, X} with X unpaired becomes {A}. Each emission replaces the
                // whole map, so paired devices missing from it lose their initial NOT_SUPPORTED
                // entry.
                val result = compDeviceToFeatureState.mapValues { it.value.toFeatureState() }
                    .filterNotNullKeys()
                featureState.value = result
            }
        }
    }

    private fun observeStates() {
        launch {
            tapSensitivityFeature.states.collect { states ->
                // A device whose sensitivity is not known yet (null) is left out.
                val compDeviceToState = states.mapNotNull { (device, state) -> state?.let { device.getPairedDevice() to it.toTapSensitivity() } }
                    .toMap()
                    .filterNotNullKeys()
                // The qualifier is needed because the lambda parameter `states` shadows the
                // property.
                this@TapSensitivityFeatureImpl.states.value = compDeviceToState
            }
        }
    }

    private fun MonitoringDevice.getPairedDevice(): PairedDevice? {
        // Returns the first paired device with the same serial number, or null if none matches.
        return pairedDevices.find { it.serialNumber == descriptor.serialNumber }
    }

    fun dispose() = cancel()
}
