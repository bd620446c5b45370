/*
 * Bridges the native double tap feature to the SDK interface for a fixed set of paired devices.
 * Two coroutines started at construction collect the native action and feature-state flows. They
 * match native devices to paired devices by serial number and publish the results to observables.
 * Updates call the native feature by serial number and pass the outcome to the callback, and
 * dispose cancels the shared Job.
 */
package com.galvemex.mobilesdk.services.configuration.doubletapcontrol.internal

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
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.doubletapcontrol.DoubleTapActionFeature
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapActionFeature as CompDoubleTapActionFeature

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

internal class DoubleTapActionFeatureImpl(
    private val doubleTapAction: CompDoubleTapActionFeature,
    private val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger
) : DoubleTapActionFeature, CoroutineScope {

    /**
     * Every launch here is a child of this Job, so cancelling it stops both collectors and any
     * pending update.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Every paired device reads NOT_SUPPORTED until the native feature reports a state for it.
     */
    override val featureState: Observable<Map<PairedDevice, FeatureState>> =
        Observable(pairedDevices.associateWith { FeatureState.NOT_SUPPORTED }, handler, logger)

    override val states: Observable<Map<PairedDevice, DoubleTapAction>> =
        Observable(emptyMap(), handler, logger)

    init {
        launch {
            doubleTapAction.states.collect { doubleTapActionStates ->
                val doubleTapActions = doubleTapActionStates.map { (monitoringDevice, doubleTapAction) ->
                    getPairedDevice(monitoringDevice) to doubleTapAction.toDoubleTapAction()
                }.toMap().filterNotNullKeys()
                // Each emission replaces the whole map. A native device with no matching serial
                // gets a null key, and the map passes through filterNotNullKeys first.
                states.value = doubleTapActions
            }
        }
        launch {
            doubleTapAction.featureState.collect { featureStates ->
                featureState.value = featureStates
                    .mapKeys { (monitoringDevice, _) -> getPairedDevice(monitoringDevice) }
                    .mapValues { (_, featureState) -> featureState.toFeatureState() }
                    .filterNotNullKeys()
            }
        }
    }

    override fun update(device: PairedDevice, action: DoubleTapAction, result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            // Runs on this scope's dispatcher once the native update finishes, and the empty
            // lambda makes Unit the success value.
            result(
                doubleTapAction.update(device.serialNumber, action.toCompDoubleTapAction()).toAsyncResult { }
            )
        }
    }

    fun dispose() {
        cancel()
    }

    /**
     * Returns null when no serial matches, and otherwise the first match in the set's iteration
     * order.
     */
    private fun getPairedDevice(monitoringDevice: MonitoringDevice) =
        pairedDevices.firstOrNull { it.serialNumber == monitoringDevice.descriptor.serialNumber }
}
