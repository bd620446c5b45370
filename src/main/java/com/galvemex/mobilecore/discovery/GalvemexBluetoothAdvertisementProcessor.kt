package com.galvemex.mobilecore.discovery

import android.bluetooth.BluetoothDevice
import com.galvemex.mobilecore.BimodalDeviceBlocking
import com.galvemex.mobilecore.bluetooth.gatt.GattActionError
import com.galvemex.mobilecore.bluetooth.gatt.GattActionErrorCode
import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement
import com.galvemex.mobilecore.device.UnpairedOperationsFactory
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository
import com.galvemex.mobilecore.utils.PriorityQueue
import com.galvemex.mobilecore.utils.TimeoutError
import com.galvemex.mobilecore.utils.findCause
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Name constant used by the advertisement processor; keep it as written.
 */
private const val CIT_NAME = "⚠CIT"

/**
 * Listens to GalvemexBluetoothAdvertisement objects and emits DiscoveredDevice objects for them, successful or failed
 */
class GalvemexBluetoothAdvertisementProcessor @AssistedInject internal constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted val advertisementFlow: Flow<GalvemexBluetoothAdvertisement>,
    @Assisted var timeoutInSeconds: Int,
    @Assisted val allowNamesList: List<String>,
    private val queue: PriorityQueue<PendingDevice>,
    private val infoAccessRepository: InfoAccessRepository,
    private val unpairedOperationsFactory: UnpairedOperationsFactory,
    private val discoveryLogger: DiscoveryLogger,
    private val bimodalDeviceBlocking: BimodalDeviceBlocking,
) {

    private var pendingDevices: MutableMap<String /* mac address */, PendingDevice> = mutableMapOf()

    // This mutex guards access to the pendingDevices collection
    private val pendingDevicesMutex = Mutex()

    private val _discoveredDeviceFlow = MutableSharedFlow<DiscoveredDeviceImpl>()

    /**
     * Emits a discovered device each time a pending device has been read, successfully or not.
     * Implementation details
     * 1. On subscription the coroutines listening for new advertisements and processing the devices are launched
     * 2. When the subscription count drops to zero
     *    - Both coroutines are cancelled
     *    - The pending devices are cleared
     */
    val discoveredDeviceFlow: Flow<DiscoveredDeviceImpl> = _discoveredDeviceFlow
        .onSubscription {
            // Each subscription launches its own set of jobs in the shared scope.
            scope.launch {
                val listenForNewAdvertisementsJob = listenForNewAdvertisements(this)
                val readDeviceInfoJob = processDevices(this)
                _discoveredDeviceFlow.subscriptionCount
                    .onEach {
                        // When the last subscriber leaves, both jobs stop and pending devices are
                        // cleared, so a new subscription starts from an empty state.
                        if (it == 0) {
                            listenForNewAdvertisementsJob.cancel()
                            readDeviceInfoJob.cancel()
                            pendingDevicesMutex.withLock {
                                pendingDevices.clear()
                            }
                        }
                    }
                    .takeWhile { it > 0 } // Completes the collection once there are no subscribers left
                    .collect()
            }
        }

    private fun listenForNewAdvertisements(scope: CoroutineScope) =
        scope.launch {
            advertisementFlow
                .onEach { advertisement ->
                    pendingDevicesMutex.withLock {
                        // One pending device per address; a repeated advertisement only refreshes
                        // the queued entry and does not enqueue it again.
                        val existingPendingDevice = pendingDevices[advertisement.address]
                        if (existingPendingDevice != null) {
                            existingPendingDevice.updateFromAdvertisement(advertisement) // refreshes RSSI and last seen time
                        } else {
                            val address = advertisement.address
                            val newPendingDevice = advertisement.toPendingDevice()
                            // Updates both collections while the mutex is held
                            queue.put(newPendingDevice)
                            pendingDevices[address] = newPendingDevice
                        }
                    }
                }
                .collect()
        }

    private fun processDevices(scope: CoroutineScope) =
        scope.launch {
            // Loops while the scope is active
            while (isActive) {
                // Suspends until a pending device is available
                val currentPendingDevice = queue.take()
                // The check below ignores lost devices
                if (System.currentTimeMillis() - currentPendingDevice.lastTimeSeenMillis >= timeoutInSeconds * 1000) {
                    discoveryLogger.logDeviceRemovedWhileInitialising(
                        currentPendingDevice.address,
                        currentPendingDevice.lastTimeSeenMillis
                    )
                    pendingDevicesMutex.withLock {
                        pendingDevices.remove(currentPendingDevice.address)
                    }
                    continue
                }
                val result = readDeviceInfo(currentPendingDevice)
                result
                    .onSuccess { deviceInfoData: DeviceInfoData ->
                        handleReadingDeviceInfoSuccess(currentPendingDevice, deviceInfoData)
                    }
                    .onFailure { error: Throwable ->
                        handleReadingDeviceInfoError(currentPendingDevice, error as DeviceInfoDataError)
                    }
            }
        }

    private suspend fun readDeviceInfo(
        pendingDevice: PendingDevice
    ): Result<DeviceInfoData> {
        discoveryLogger.logStartingReadDeviceInfo(pendingDevice.address, pendingDevice.tries)

        val unpairedOperations = unpairedOperationsFactory.create(pendingDevice.bluetoothDevice)

        return try {
            unpairedOperations.connectBluetoothDevice().onFailure {
                throw DeviceInfoDataError(
                    error = DiscoveredDeviceConnectionError(it)
                )
            }

            // A failed name read yields a null name
            val bluetoothName = unpairedOperations.fetchDeviceName()
                .getOrNull()

            // Runs before the protocol router is set up, so a disallowed device costs only a
            // connection and a name read.
            if (!isNameAllowed(bluetoothName)) {
                throw DeviceInfoDataError(
                    deviceName = bluetoothName,
                    error = DiscoveredDeviceNameNotAllowedError
                )
            }

            unpairedOperations.initializeProtocolRouter().onFailure {
                throw DeviceInfoDataError(
                    deviceName = bluetoothName,
                    error = DiscoveredDeviceConnectionError(it)
                )
            }

            val descriptor = unpairedOperations.fetchDeviceDescriptor()
                .onFailure {
                    throw DeviceInfoDataError(
                        deviceName = bluetoothName,
                        error = DiscoveredDeviceDescriptorUnavailableError(it)
                    )
                }
                .getOrThrow()

            if (!(infoAccessRepository.isDeviceSupported(descriptor))) {
                throw DeviceInfoDataError(
                    deviceName = bluetoothName,
                    deviceDescriptor = descriptor,
                    error = DiscoveredDeviceNotSupportedError
                )
            }

            Result.success(DeviceInfoData(bluetoothName, descriptor))

        } catch (error: DeviceInfoDataError) {
            Result.failure(error)
        } finally {
            // Ensure to disconnect in any possible case.
            unpairedOperations.dispose()
        }
    }

    private fun isNameAllowed(deviceName: String?): Boolean {
        // A missing or empty name is allowed, as a failed name read must not block discovery.
        if (deviceName.isNullOrEmpty()) {
            return true
        }

        // A non-empty allow list is an exact match and replaces the default rule below.
        if (allowNamesList.isNotEmpty()) {
            return deviceName in allowNamesList
        }

        return !deviceName.contains("\u26A0CIT")
    }

    private suspend fun handleReadingDeviceInfoSuccess(
        pendingDevice: PendingDevice,
        deviceInfoData: DeviceInfoData
    ) {
        val discoveredDevice = DiscoveredDeviceImpl(
            bluetoothDevice = pendingDevice.bluetoothDevice,
            bluetoothName = deviceInfoData.bluetoothName,
            rssi = pendingDevice.rssi,
            deviceDescriptor = deviceInfoData.descriptor,
            errorInDiscovery = null,
            unpairedOperationsFactory = unpairedOperationsFactory,
            bimodalDeviceBlocking = bimodalDeviceBlocking
        )

        discoveryLogger.logReadDeviceInfoSuccess(discoveredDevice)

        // emit suspends until subscribers take the value, which holds up the next queued device.
        _discoveredDeviceFlow.emit(discoveredDevice)

        // Done with the pending device, remove it now from the collection
        pendingDevicesMutex.withLock {
            // Removal happens only after emitting; until then repeated advertisements update this
            // entry instead of queuing the device again.
            pendingDevices.remove(pendingDevice.address)
        }
    }

    private suspend fun handleReadingDeviceInfoError(pendingDevice: PendingDevice, error: DeviceInfoDataError) {
        if (error.isRetryable) {
            discoveryLogger.logReadDeviceInfoError(
                pendingDevice.address,
                error,
                pendingDevice.tries
            )
            retryReadDeviceInfo(pendingDevice, error)
        } else {
            // Its an unrecoverable error, e.g. name not allowed or device not supported
            if (error.error is DiscoveredDeviceNameNotAllowedError) {
                // The device is ignored if the name is not allowed, it is only logged
                discoveryLogger.logDeviceIgnored(
                    pendingDevice.address,
                    error.deviceName,
                    !allowNamesList.isEmpty()
                )
                // After this point, neither, the error or the device will be emitted, thus will be not
                // accessible to the user
            } else {
                discoveryLogger.logReadDeviceInfoError(
                    pendingDevice.address,
                    error,
                    pendingDevice.tries
                )
                emitFailure(error, pendingDevice)
            }
        }
    }

    private suspend fun retryReadDeviceInfo(
        pendingDevice: PendingDevice,
        error: DeviceInfoDataError
    ) {
        // Tries start at 1, so a device is read at most MAX_TRIES times (1 to 5) before its last
        // retryable error is emitted.
        if (pendingDevice.tries < MAX_TRIES) {
            // Refreshing the last seen time stops a device with no recent advertisement from being
            // dropped as lost while it waits for its retry.
            pendingDevice.tries++
            pendingDevice.lastTimeSeenMillis = System.currentTimeMillis()
            queue.put(pendingDevice)
            return
        }

        discoveryLogger.logDeviceRemovedMaxTries(pendingDevice.address, pendingDevice.tries)

        // At this point the device won't be retried again, thus it will be emitted as an error
        emitFailure(error, pendingDevice)
    }

    private suspend fun emitFailure(error: DeviceInfoDataError, pendingDevice: PendingDevice): DiscoveredDeviceImpl {
        val discoveryFailure = DiscoveredDeviceImpl(
            bluetoothDevice = pendingDevice.bluetoothDevice,
            bluetoothName = error.deviceName,
            rssi = pendingDevice.rssi,
            deviceDescriptor = error.deviceDescriptor,
            errorInDiscovery = error.error,
            unpairedOperationsFactory = unpairedOperationsFactory,
            bimodalDeviceBlocking = bimodalDeviceBlocking
        )
        _discoveredDeviceFlow.emit(discoveryFailure)
        // Callers ignore the returned value; the emission is what counts.
        return discoveryFailure
    }

    private fun GalvemexBluetoothAdvertisement.toPendingDevice(): PendingDevice =
        PendingDevice(bluetoothDevice, rssi, lastTimeSeenMillis)

    data class DeviceInfoData(
        val bluetoothName: String?,
        val descriptor: DeviceDescriptor
    )

    data class DeviceInfoDataError(
        val deviceName: String? = null,
        val deviceDescriptor: DeviceDescriptor? = null,
        val error: DiscoveredDeviceError,
    ) : Throwable() {
        val isRetryable: Boolean
            get() {
                val cause = error.findCause(
                    listOf(
                        DiscoveredDeviceNameNotAllowedError::class,
                        TimeoutError::class,
                        GattActionError::class,
                    )
                )
                // Only timeouts and GATT general connection errors are retried; name and support
                // rejections never are.
                return when (cause) {
                    is DiscoveredDeviceNameNotAllowedError -> false
                    is TimeoutError -> true
                    is GattActionError -> cause.value == GattActionErrorCode.GATT_GENERAL_CONNECTION_ERROR.value
                    else -> false
                }
            }
    }

    /**
     * Pending devices are queued for processing by the readDeviceInfo step of the discoveredDeviceFlow.
     *
     * A pending device is identified by its mac address. Its RSSI and last time seen are updated by every new
     * advertisement received for the device, so the final RSSI will be the last received one.
     *
     * The lastTimeSeen state is used to detect when a device is lost, i.e. it is not broadcasting anymore
     **/
    data class PendingDevice(
        val bluetoothDevice: BluetoothDevice,
        var rssi: Int,
        var lastTimeSeenMillis: Long,
        var tries: Int = 1
    ) : Comparable<PendingDevice> {

        /**
         * Read once at construction; the map key and queue identity rely on it.
         */
        val address: String = bluetoothDevice.address

        /**
         * The priority of a pending device is its RSSI lowered by a penalty for each try
         */
        private val priority: Int
            get() = rssi - tries * PRIORITY_PENALTY

        fun updateFromAdvertisement(advertisement: GalvemexBluetoothAdvertisement) {
            rssi = advertisement.rssi
            lastTimeSeenMillis = advertisement.lastTimeSeenMillis
        }

        /**
         * Ordering depends on mutable rssi and tries, so changing them while the device sits in
         * the queue may leave it out of order there.
         */
        override fun compareTo(other: PendingDevice): Int = priority.compareTo(other.priority)
    }

    companion object {
        private const val MAX_TRIES = 5
        private const val PRIORITY_PENALTY = 10
    }

}
