/*
 * Tracks an IO state and a connection state for each device of a feature, and owns one coroutine
 * scope that all of those devices share. The scope is built lazily on the first connect and is
 * cancelled and dropped when a disconnect leaves every tracked device disconnected, so a later
 * connect builds a fresh scope. The connect and disconnect hooks are open for subclasses, and
 * scope stays null until onDeviceConnected has run.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.interfaces.Feature
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.newSingleThreadContext

abstract class FeatureImpl<T> internal constructor(
    devices: Set<LDSDevice>
) : Feature<T> {

    var scope: CoroutineScope? = null

    /**
     * Every device passed in starts as READY; a device outside the initial set gets an entry only
     * when something writes to it.
     */
    internal val deviceIoStates = devices.associateWith { DeviceIoState.READY }.toMutableMap()

    /**
     * Every device starts DISCONNECTED, so the disconnect check sees no connected devices until
     * onDeviceConnected marks them.
     */
    internal val deviceConnectionState = devices.associateWith { DeviceConnectionState.DISCONNECTED }.toMutableMap()

    val lockContext: ExecutorCoroutineDispatcher = newSingleThreadContext("LockContext")

    internal open fun onDeviceConnected(device: LDSDevice) {
        // One scope per feature is reused by all connected devices; a second device connecting
        // leaves the existing scope untouched.
        if (scope == null) {
            val supervisorJob = SupervisorJob()
            // The SupervisorJob keeps one failed child from cancelling its siblings, and the
            // handler logs any uncaught failure under the concrete class name.
            scope = CoroutineScope(
                supervisorJob + ioDispatchers + CoroutineExceptionHandler { _, t ->
                    deviceIoInstance.logger.error(
                        this::class.simpleName.toString(),
                        "Error while executing call: ${t.message}"
                    )
                }
            )
        }
        deviceConnectionState[device] = DeviceConnectionState.CONNECTED
    }

    internal open fun onDeviceDisconnected(device: LDSDevice) {
        // The scope is only cancelled once every device is already marked as disconnected.
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        // With devices A and B both connected, disconnecting A leaves B CONNECTED and the scope
        // alive; disconnecting B afterwards finds none connected and cancels it.
        if (deviceConnectionState.values.any { it != DeviceConnectionState.DISCONNECTED }) {
            deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        } else {
            scope?.cancel()
            scope = null
            deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        }
    }
}
