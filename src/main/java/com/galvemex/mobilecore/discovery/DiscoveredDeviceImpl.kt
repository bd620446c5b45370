/*
 * Represents a device found during discovery, holding its advertisement data and any discovery
 * error, and pairs it on demand. pair first rejects devices with a recorded error, a missing
 * descriptor or bimodal blocking. It then creates unpaired operations for the Android
 * BluetoothDevice, pairs a StorableDevice built from this object's fields and disposes the
 * operations. Equality and hashing use the descriptor's serial number where available and
 * otherwise the Bluetooth address.
 */
package com.galvemex.mobilecore.discovery

import android.bluetooth.BluetoothDevice
import com.galvemex.mobilecore.BimodalDeviceBlocking
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.UnpairedOperationsFactory
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.utils.checkBimodalDeviceBlocking

/**
 * The default device returned during a discovery run.
 *
 * No Bluetooth connection is available in the discovered device.
 */
data class DiscoveredDeviceImpl(
    private val bluetoothDevice: BluetoothDevice,
    override val bluetoothName: String?,
    override val rssi: Int,
    override val deviceDescriptor: DeviceDescriptor?,
    override val errorInDiscovery: DiscoveredDeviceError?,
    private val unpairedOperationsFactory: UnpairedOperationsFactory,
    override val bluetoothAddress: String = bluetoothDevice.address,
    override val isButtonPressed: Boolean = false,
    internal var lastTimeSeenMillis: Long = System.currentTimeMillis(),
    private val bimodalDeviceBlocking: BimodalDeviceBlocking,
) : DiscoveredDevice {

    /**
     * Reads the bond state from the BluetoothDevice on every access rather than storing it, so the
     * value can differ between calls.
     */
    override val isBonded: Boolean
        get() = bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED

    /**
     * Pair the device.
     * @return Result of the pairing.
     */
    override suspend fun pair(): Result<Device> {
        // A recorded discovery error takes precedence, so pairing fails with that exact error
        // before the descriptor or bimodal checks run.
        errorInDiscovery?.let {
            return Result.failure(it)
        }

        (deviceDescriptor ?: return Result.failure(
            IllegalStateException("Both descriptor and errorInDiscovery are null",)
        ))
            .checkBimodalDeviceBlocking(bimodalDeviceBlocking)
            .getOrElse { return Result.failure(DiscoveredDeviceBimodalDeviceBlockingError) }

        // The operations are created only after every check has passed, so a rejected device never
        // allocates them.
        val operations = unpairedOperationsFactory.create(bluetoothDevice)
        val device = StorableDevice(
            bluetoothAddress = bluetoothAddress,
            bluetoothName = bluetoothName,
            deviceDescriptor = deviceDescriptor,
        )
        // dispose runs inside apply after pair returns, and the pairing Result is still passed
        // back unchanged, whether it is a success or a failure.
        return operations
            .pair(device)
            .apply { operations.dispose() }
    }

    /**
     * Omits deviceDescriptor and errorInDiscovery but includes the live isBonded value.
     */
    override fun toString(): String {
        return "DiscoveredDevice(" +
                "bluetoothName=$bluetoothName, " +
                "bluetoothAddress='$bluetoothAddress', " +
                "rssi=$rssi, " +
                "isButtonPressed=$isButtonPressed, " +
                "lastTimeSeenMillis=$lastTimeSeenMillis, " +
                "isBonded=$isBonded" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiscoveredDeviceImpl

        // Example: two devices whose descriptors both have serial "X" are equal even with
        // different addresses. If either device lacks a descriptor, the addresses decide.
        return if (deviceDescriptor != null && other.deviceDescriptor != null) {
            deviceDescriptor?.serialNumber == other.deviceDescriptor?.serialNumber
        } else {
            bluetoothAddress == other.bluetoothAddress
        }
    }

    override fun hashCode(): Int {
        // Uses the serial number's hash when a descriptor is present and otherwise the address
        // hash.
        return deviceDescriptor?.serialNumber?.hashCode() ?: bluetoothAddress.hashCode()
    }
}
