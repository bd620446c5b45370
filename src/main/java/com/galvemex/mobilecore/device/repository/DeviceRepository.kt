package com.galvemex.mobilecore.device.repository

import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.Device
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stores known devices and exposes them as a shared stream of sets.
 */
interface DeviceRepository {
    /**
     * Emits whole sets, so duplicate devices collapse and each emission replaces the previous.
     */
    fun getDevices(): SharedFlow<Set<Device>>

    /**
     * Kept for moving devices from the legacy store into this repository.
     */
    @Deprecated("Only intended for migrating Legacy MobileCore devices")
    suspend fun storeDevice(storableDevice: StorableDevice): Result<Unit>

    /**
     * Errors come back as a failed Result instead of being thrown.
     */
    suspend fun removeAllDevices(): Result<Unit>

    /**
     * Remove a device.
     *
     * @param device The device to remove.
     * @return A `Result` containing `true` in case of success, or `false` if none matched.
     */
    suspend fun removeDevice(device: Device): Result<Boolean>
}
