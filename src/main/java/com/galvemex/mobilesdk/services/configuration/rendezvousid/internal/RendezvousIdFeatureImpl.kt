package com.galvemex.mobilesdk.services.configuration.rendezvousid.internal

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
import com.galvemex.mobilesdk.services.configuration.rendezvousid.RendezvousIdFeature
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.services.configuration.rendezvousid.RendezvousIdFeature as NativeRendezvousIdFeature
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Implementation of the [RendezvousIdFeature] interface.
 */
internal class RendezvousIdFeatureImpl(
    private val rendezvousIdFeature: NativeRendezvousIdFeature,
    private val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger
) : RendezvousIdFeature, CoroutineScope {

    /**
     * A dedicated Job lets dispose cancel every read and the state observation together without
     * touching the dispatcher's other work.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Every paired device starts as NOT_SUPPORTED until the native feature reports a state.
     */
    override val featureState =
        Observable(
            pairedDevices.associateWith { FeatureState.NOT_SUPPORTED },
            handler,
            logger
        )

    init {
        observeFeatureStates()
    }

    override fun read(device: PairedDevice, result: (AsyncResult<String, SMError>) -> Unit) {
        // The callback runs on the coroutine dispatcher, and it is never called if the scope was
        // cancelled first.
        launch {
            val rendezvousId = rendezvousIdFeature.read(device.serialNumber)
            result(rendezvousId.toAsyncResult { it })
        }
    }

    /**
     * Starts an observation on the native feature state.
     * When the native state changes, the new state will be converted and
     * exposed via the wrapping feature state.
     */
    private fun observeFeatureStates() {
        launch {
            // The collection only ends when the scope is cancelled in dispose, so this coroutine
            // keeps the feature state current for the whole lifetime of the object.
            rendezvousIdFeature.featureState.collect { nativeFeatureState ->
                val pairedFeatureState = nativeFeatureState
                    .mapKeys { nativeDevice -> nativeDevice.key.getPairedDevice() }
                    .mapValues { monitoringFeatureState -> monitoringFeatureState.value.toFeatureState() }
                    .filterNotNullKeys()
                // The whole map is replaced on each emission, so devices missing from the native
                // state drop out instead of keeping an old value.
                featureState.value = pairedFeatureState
            }
        }
    }

    /**
     * Finds the paired device that represents this native monitoring device.
     * @return Corresponding device from the pairing set or null. Null is returned if no paired device
     * has the same serial number.
     */
    private fun MonitoringDevice.getPairedDevice(): PairedDevice? {
        // Matching is by serial number only; if two paired devices share one, the first in the
        // set's iteration order wins.
        return pairedDevices.firstOrNull {
            it.serialNumber == descriptor.serialNumber
        }
    }

    /**
     * Disposes the feature.
     */
    fun dispose() {
        cancel()
    }
}
