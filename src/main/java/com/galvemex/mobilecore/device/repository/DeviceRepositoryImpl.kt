/*
 * Keeps a cache of device objects in step with the devices held in secure storage and publishes it
 * as one shared flow. Each list that storage emits is compared with the cache by Bluetooth
 * address. Devices no longer stored are disposed, newly stored ones are built from the info
 * repository and the Bluetooth adapter, and instances already cached are kept as they are. Writes
 * and removals only touch storage on the IO dispatcher; the cache catches up when storage emits
 * again. saveDevice stores a device, then waits until the flow contains it.
 */
package com.galvemex.mobilecore.device.repository

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.annotation.VisibleForTesting
import com.galvemex.mobilecore.bluetooth.pairing.repository.SecureStorage
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.DeviceFactory
import com.galvemex.mobilecore.device.DeviceImpl
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository
import com.galvemex.mobilecore.utils.AndroidVersionCheckers
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext

@Singleton
class DeviceRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    @Named("IoDispatcher") private val ioDispatcher: CoroutineDispatcher,
    private val secureStorage: SecureStorage,
    private val bluetoothAdapter: Lazy<BluetoothAdapter?>,
    private val deviceFactory: DeviceFactory,
    private val infoAccessRepository: InfoAccessRepository,
    private val logger: DeviceRepositoryLogger,
) : DeviceRepository {
    /** Cache of the [DeviceImpl] instances created from the stored devices. */
    @JvmField
    internal val cachedDevices: MutableStateFlow<Set<DeviceImpl>> = MutableStateFlow(emptySet())

    /**
     * Every caller gets the same shared flow, so all collectors share one upstream collection of
     * storage and one cache.
     */
    override fun getDevices(): SharedFlow<Set<Device>> = devices

    @Suppress("MaxLineLength")
    private val devices: SharedFlow<Set<Device>> =
        secureStorage.devices
            .map { storableDevices ->
                cachedDevices.updateAndGet { currentCache ->
                    val (additionalDevices: Set<String>, devicesToRemove: Set<String>) = currentCache.diffAddresses(storableDevices.map { it.bluetoothAddress })
                    // For example, with cache {A, B} and storage [B, C], A is disposed, C is
                    // converted and added, and B keeps its existing instance, giving {B, C}.
                    val updatedCache =
                        currentCache.filter { it.bluetoothAddress !in devicesToRemove }
                            .also { devices ->
                                // disconnect and dispose all devices that are no longer stored
                                currentCache.filter { it.bluetoothAddress in devicesToRemove }
                                    .forEach { device -> device.dispose() }
                            }
                            .plus(
                                // only convert the devices we don't already have in the cache
                                storableDevices.filter { it.bluetoothAddress in additionalDevices }
                                    // devices that fail to convert are dropped
                                    .mapNotNull { storedDevice ->
                                        storedDevice.toDevice().getOrNull()
                                    },
                            )
                            .toSet()

                    // This set becomes the new cache value and is also what the flow emits; with
                    // replay = 1, late collectors get the latest set at once.
                    updatedCache
                }
            }
            .shareIn(scope, SharingStarted.Lazily, replay = 1)

    /**
     * Compares the cached devices with a list of Bluetooth addresses.
     *
     * Returns a pair of the addresses that are not yet cached and the addresses of cached
     * devices that are no longer in the list.
     */
    @VisibleForTesting
    fun Set<DeviceImpl>.diffAddresses(addresses: List<String>): Pair<Set<String>,
        Set<String>> {
        // Addresses are compared as exact strings, so the same address in different letter case
        // counts as a different device.
        val currentAddresses = this.map { it.bluetoothAddress }.toSet()

        // Example: cache {A, B} and addresses [B, C, C] give additional {C}; duplicates in the
        // list collapse into the set.
        val additionalDevices: Set<String> = addresses.filterNot { it in currentAddresses }.toSet()
        // The same example gives devicesToRemove {A}, because A is cached but absent from the
        // list.
        val devicesToRemove: Set<String> =
            this.filterNot { it.bluetoothAddress in addresses }.map { it.bluetoothAddress }.toSet()

        return Pair(additionalDevices, devicesToRemove)
    }

    /**
     * The Result from storage is passed through unchanged; the cached instance is disposed only
     * when storage emits a list without this address.
     */
    override suspend fun removeDevice(device: Device): Result<Boolean> =
        withContext(ioDispatcher) {
            secureStorage.removeDevice(StorableDevice.from(device))
        }

    override suspend fun removeAllDevices(): Result<Unit> =
        withContext(ioDispatcher) {
            secureStorage.removeDevices()
        }

    @Deprecated("Only intended for migrating Legacy MobileCore devices")
    override suspend fun storeDevice(storableDevice: StorableDevice): Result<Unit> {
        return withContext(ioDispatcher) {
            // Any storage failure is wrapped in DeviceRepositorySavingDeviceError, while success
            // drops whatever value storage returned.
            secureStorage.saveDevice(storableDevice).fold(
                onSuccess = { Result.success(Unit) },
                onFailure = { Result.failure(DeviceRepositorySavingDeviceError(it)) },
            )
        }
    }

    @VisibleForTesting
    internal suspend fun disposeDevices() {
        // Disposes a snapshot of the cache in parallel, then clears the cache only if it still
        // equals that snapshot. If the flow changed the cache in the meantime, the loop disposes
        // the new snapshot, so devices present in both snapshots are disposed again.
        do {
            val cancelledCache: Set<DeviceImpl> = cachedDevices.value
            cancelledCache.map { device -> scope.async { device.dispose() } }.awaitAll()
        } while (!cachedDevices.compareAndSet(expect = cancelledCache, update = emptySet()))
    }

    internal suspend fun saveDevice(storableDevice: StorableDevice): Result<Device> {
        // Goes through storeDevice, so a storage error arrives already wrapped as
        // DeviceRepositorySavingDeviceError.
        val storingResult = storeDevice(storableDevice)

        return storingResult.fold(
            onSuccess = {
                // A device that cannot be converted never appears in the cache, so report it here.
                if (bluetoothAdapter.get() == null) {
                    // Conversion failures are dropped from the flow, so waiting on the flow for
                    // such a device would never finish. This check and the info lookup below
                    // repeat the conditions toDevice needs, to fail early instead.
                    return Result.failure(DeviceRepositoryBluetoothNotEnabled())
                }
                infoAccessRepository.getInfoCollection(storableDevice.deviceDescriptor).onFailure { error ->
                    return Result.failure(DeviceRepositorySavingDeviceError(error))
                }
                Result.success(
                    devices.mapNotNull { devices ->
                        devices.firstOrNull { it.bluetoothAddress == storableDevice.bluetoothAddress }
                    }.first(),
                )
            },
            onFailure = { error -> Result.failure(error) },
        )
    }

    /**
     * Converts a [StorableDevice] instance to a [DeviceImpl] instance.
     */
    private suspend fun StorableDevice.toDevice(): Result<DeviceImpl> {
        // Success needs both an info collection for the descriptor and an available adapter. A
        // failed lookup is logged and wrapped, and a missing adapter is logged and reported as
        // Bluetooth not enabled.
        return infoAccessRepository.getInfoCollection(this.deviceDescriptor).fold(
            onSuccess = { collection ->
                bluetoothAdapter.get()?.let { adapter ->
                    Result.success(
                        deviceFactory.create(
                            storableDevice = this,
                            bluetoothDevice = getRemoteDevice(adapter, bluetoothAddress),
                            infoCollection = collection,
                        ),
                    )
                } ?: run {
                    logger.logBluetoothDisabled(this)
                    Result.failure(DeviceRepositoryBluetoothNotEnabled())
                }
            },
            onFailure = { error ->
                logger.logUnableToRetrieveDevice(this, error)
                Result.failure(DeviceRepositorySavingDeviceError(error))
            },
        )
    }

    /**
     * Uses getRemoteLeDevice on Android 13 and newer, getRemoteDevice on older versions.
     */
    private fun getRemoteDevice(adapter: BluetoothAdapter, bluetoothAddress: String): BluetoothDevice = if (AndroidVersionCheckers.isAtLeastAndroid13()) {
        // The address is passed with ADDRESS_TYPE_PUBLIC, so random addresses are not
        // distinguished here.
        adapter.getRemoteLeDevice(bluetoothAddress, BluetoothDevice.ADDRESS_TYPE_PUBLIC)
    } else {
        adapter.getRemoteDevice(bluetoothAddress)
    }
}
