/*
 * Wraps an Android BluetoothDevice in a coroutine API where GATT operations wait on one shared
 * mutex, so they run one at a time in call order. Most operations go through queueWithTimeout. It
 * starts the work as an async job in the device scope, takes the mutex, runs the block under a
 * timeout, and turns a timeout into a failed Result holding GattTimeoutError. disconnect and
 * getMtu take the mutex directly, with no timeout. Connection state merges GATT and adapter states
 * into one StateFlow.
 */
package com.galvemex.mobilecore.bluetooth

import android.bluetooth.BluetoothDevice
import com.galvemex.mobilecore.bluetooth.gatt.GattCharacteristicUuid
import com.galvemex.mobilecore.bluetooth.gatt.GattDevice
import com.galvemex.mobilecore.bluetooth.gatt.GattDeviceFactory
import com.galvemex.mobilecore.bluetooth.gatt.GenericAccessProfileService
import com.galvemex.mobilecore.bluetooth.gatt.getCharacteristicName
import com.galvemex.mobilecore.utils.toHexString
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.galvemex.mobilecore.bluetooth.gatt.GattTimeoutError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

class GalvemexBluetoothDevice @AssistedInject internal constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val originalBluetoothDevice: BluetoothDevice,
    galvemexBluetoothAdapter: GalvemexBluetoothAdapter,
    gattDeviceFactory: GattDeviceFactory

) {

    /**
     * One GattDevice is made per wrapper and shares the wrapper's scope.
     */
    private val gattDevice: GattDevice = gattDeviceFactory.create(scope, originalBluetoothDevice)
    /**
     * Shared by every queued call, disconnect and getMtu, so two GATT requests never run at once
     * on this device.
     */
    private val gattDeviceMutex = Mutex()

    /**
     * mapNotNull drops any value for which BleConnectionState.from returns null, so such states
     * never reach connectionState.
     */
    private val gattDeviceState: Flow<BleConnectionState> =
        gattDevice.connectionState.mapNotNull { BleConnectionState.from(it.value) }
    private val bleAdapterState: Flow<BleConnectionState> =
        galvemexBluetoothAdapter.state.mapNotNull { BleConnectionState.from(it.value) }

    val address: String = originalBluetoothDevice.address
    /**
     * merge interleaves both sources, so the latest emission from either flow wins. Eagerly starts
     * collecting in scope at once, and readers see DISCONNECTED until the first mapped value
     * arrives.
     */
    val connectionState: StateFlow<BleConnectionState> =
        merge(gattDeviceState, bleAdapterState).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = BleConnectionState.DISCONNECTED
        )

    fun isBonded() = originalBluetoothDevice.bondState == BluetoothDevice.BOND_BONDED

    // Connects, discovers services and negotiates the MTU, stopping at the first failure
    suspend fun connect(): Result<Unit> =
        queueWithTimeout(gattDeviceMutex, scope, "BLE connect", 30 * 1000) {
            // Returning from the lambda skips the remaining steps, so if discoverServices fails,
            // requestMtu never runs. The 30000 ms limit covers all three steps together, not each
            // one.
            gattDevice.connect().onFailure { return@queueWithTimeout Result.failure(it) }
            gattDevice.discoverServices().onFailure { return@queueWithTimeout Result.failure(it) }
            gattDevice.requestMtu().onFailure{ return@queueWithTimeout Result.failure(it) }
            Result.success(Unit)
        }

    /**
     * With no timeout, this waits as long as earlier queued operations hold the mutex.
     */
    suspend fun disconnect(): Result<Unit> =
        gattDeviceMutex.withLock {
            gattDevice.disconnect()
        }

    suspend fun writeValue(
        gattCharacteristicUuid: GattCharacteristicUuid,
        value: UByteArray
    ): Result<Unit> {
        // Built before queueing and used only in the timeout error message.
        val logString =
            "write [${value.toHexString()}] to characteristic " + "${getCharacteristicName(
                gattCharacteristicUuid
            )}[${gattCharacteristicUuid.uuid}]"
        return queueWithTimeout(gattDeviceMutex, scope, logString, 2 * 1000) {
            gattDevice.writeCharacteristic(gattCharacteristicUuid, value)
        }
    }

    suspend fun readValue(gattCharacteristicUuid: GattCharacteristicUuid, timeout: Long = 2 * 1000): Result<UByteArray> {
        val logString =
            "read characteristic ${getCharacteristicName(gattCharacteristicUuid)}[${gattCharacteristicUuid.uuid}]"
        return queueWithTimeout(gattDeviceMutex, scope, logString, timeout) {
            gattDevice.readCharacteristic(gattCharacteristicUuid)
        }
    }

    suspend fun registerForNotifications(gattCharacteristicUuid: GattCharacteristicUuid): Result<Flow<UByteArray>> =
        queueWithTimeout(
            gattDeviceMutex, scope,
            "register notifications on ${getCharacteristicName(gattCharacteristicUuid)}" +
                    "[${gattCharacteristicUuid.uuid}]", 2 * 1000
        ) {
            gattDevice.registerForNotifications(gattCharacteristicUuid)
        }

    suspend fun unregisterForNotifications(gattCharacteristicUuid: GattCharacteristicUuid): Result<Unit> =
        queueWithTimeout(
            gattDeviceMutex, scope,
            "unregister notifications on ${getCharacteristicName(gattCharacteristicUuid)}" +
                    "[${gattCharacteristicUuid.uuid}]", 2 * 1000
        ) {
            gattDevice.unregisterNotifications(gattCharacteristicUuid)
        }

    suspend fun fetchName(): Result<String> =
        queueWithTimeout(gattDeviceMutex, scope, "fetch name", 2 * 1000) {
            gattDevice.readCharacteristic(GenericAccessProfileService.deviceNameCharacteristic)
                .map { value -> String(value.toByteArray()) }
        }

    /**
     * Waits behind queued work, so a pending connect finishes its MTU request before this reads
     * the value.
     */
    suspend fun getMtu(): Int =
        gattDeviceMutex.withLock {
            gattDevice.mtu
        }

    /**
     * The default limit here is 1000 ms, half that of the other reads.
     */
    suspend fun readRssi(timeout: Long = 1 * 1000): Result<Int> =
        queueWithTimeout(gattDeviceMutex, scope, "read rssi", timeout) {
            gattDevice.readRssi()
        }

}

/**
 * Add the block to the [Mutex] queue and wait for its completion.
 *
 * @param action description of the operation, used in the timeout error message
 * @return a [Result] with the result of the operation
 */
internal suspend fun <T> queueWithTimeout(mutex: Mutex, scope: CoroutineScope, action: String, timeout: Long, block: suspend CoroutineScope.() -> Result<T>): Result<T> {
    // Runs in the device scope and awaits the result, so the caller suspends until the block ends
    // or times out.
    return scope.async {
        try {
            // The lock is taken outside withTimeout, so time spent waiting in the queue does not
            // count against the timeout.
            mutex.lock()

            try {
                withTimeout<Result<T>>(timeout, block)
            } finally {
                // Releasing in finally frees the queue even when the block fails or times out, so
                // later operations are never left waiting.
                mutex.unlock()
            }
        } catch (cancellation: TimeoutCancellationException) {
            // Only withTimeout's own cancellation becomes a failure, for example "Timeout (2000ms)
            // on: fetch name". Other exceptions propagate through await.
            Result.failure(GattTimeoutError("Timeout (${timeout}ms) on: $action"))
        }
    }.await()
}
