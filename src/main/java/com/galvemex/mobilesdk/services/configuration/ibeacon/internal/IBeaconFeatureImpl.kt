/*
 * Adapts a native-monitoring iBeacon feature to the per-paired-device interface. Construction
 * publishes every paired device as NOT_SUPPORTED, then a coroutine collects the native state map,
 * matches its entries to paired devices by serial number and pushes the converted map into the
 * Observable. Disable requests run in the same scope and report through the caller's callback.
 */
package com.galvemex.mobilesdk.services.configuration.ibeacon.internal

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
import com.galvemex.mobilesdk.services.configuration.ibeacon.IBeaconFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class IBeaconFeatureImpl( private val iBeacon: com.galvemex.nativemonitoring.services.configuration.ibeacon.IBeaconFeature, private val pairedDevices: Set<PairedDevice>, dispatcher: CoroutineDispatcher, handler: Handler, logger: Logger):  IBeaconFeature, CoroutineScope {

    /**
     * The Job is the parent of every coroutine launched here, so dispose() stops the state
     * collector and any pending disable calls.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    override val featureState: Observable<Map<PairedDevice, FeatureState>>
    init {

        val initial = pairedDevices
                .associate {it to FeatureState.NOT_SUPPORTED}
        featureState = Observable(initial, handler, logger)

        // This must run after featureState is assigned, because the collector writes to it.
        observeFeatureState()
    }

    private fun observeFeatureState() {
        launch {
            iBeacon.featureState.collect {
                // A native entry whose serial number matches no paired device gets a null key, and
                // filterNotNullKeys drops it. If two entries map to the same device, mapKeys keeps
                // the later one.
                val next = it
                        .mapKeys { entry -> pairedDevices
                                .firstOrNull {device -> device.serialNumber == entry.key.descriptor.serialNumber }
                        }
                        .mapValues { entry -> entry.value.toFeatureState() }
                        .filterNotNullKeys()
                featureState.value = next
            }
        }
    }


    override fun disableUntilNextReboot(device: PairedDevice, result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            val disableResult = iBeacon.disableUntilNextReboot(device.serialNumber)
            // Any success value becomes Unit, and errors pass through as SMError.
            result(disableResult.toAsyncResult {})
        }
    }


    fun dispose() {
        // After cancellation, later launches in this scope do not run, so their callbacks are
        // never invoked.
        cancel()
    }
}
