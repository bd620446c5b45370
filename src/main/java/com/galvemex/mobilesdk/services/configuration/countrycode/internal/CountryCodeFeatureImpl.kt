/*
 * Adapts a native country-code feature to the SDK interface, running all work in a coroutine scope
 * built from the given dispatcher. Construction marks every paired device NOT_SUPPORTED, then
 * starts collecting the native feature-state stream. That stream's native devices are matched to
 * paired devices by serial number. Reads launch one coroutine per call and pass the converted
 * result to the callback; dispose cancels the scope.
 */
package com.galvemex.mobilesdk.services.configuration.countrycode.internal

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
import com.galvemex.mobilesdk.services.configuration.countrycode.CountryCodeFeature
import com.galvemex.nativemonitoring.device.MonitoringDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import com.galvemex.nativemonitoring.services.configuration.countrycode.CountryCodeFeature as NativeCountryCodeFeature

class CountryCodeFeatureImpl(
    private val countryCode: NativeCountryCodeFeature,
    private val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger,
) : CountryCodeFeature, CoroutineScope {

    /**
     * The scope's own Job lets dispose cancel the collector and any pending reads together.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    override val featureState: Observable<Map<PairedDevice, FeatureState>>

    init {
        val featureStates =
            pairedDevices.associateWith { FeatureState.NOT_SUPPORTED }

        featureState = Observable(featureStates, handler, logger)

        // Runs after featureState is assigned, because the collector writes to it.
        observeFeatureStates()
    }

    override fun read(device: PairedDevice, result: (AsyncResult<String, SMError>) -> Unit) {
        launch {
            result(countryCode.read(device.serialNumber).toAsyncResult { it })
        }
    }

    private fun observeFeatureStates() {
        launch {
            // Each emission replaces the whole map, so devices missing from it disappear. Several
            // unmatched devices all collapse into one null key, which filterNotNullKeys then
            // removes.
            countryCode.featureState.collect { monitoringFeatureStates ->
                featureState.value = monitoringFeatureStates
                    .mapKeys { it.key.getPairedDevice() }
                    .mapValues { it.value.toFeatureState() }
                    .filterNotNullKeys()
            }
        }
    }

    /**
     * Returns the first serial-number match, or null if no paired device matches.
     */
    private fun MonitoringDevice.getPairedDevice(): PairedDevice? {
        return pairedDevices.firstOrNull {
            it.serialNumber == descriptor.serialNumber
        }
    }

    /**
     * Once cancelled, later read calls never invoke their callback.
     */
    fun dispose() {
        cancel()
    }
}
