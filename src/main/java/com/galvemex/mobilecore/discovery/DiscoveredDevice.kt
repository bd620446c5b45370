package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor

/**
 *  A device discovered during device discovery.
 *
 *  A [DiscoveredDevice] is returned after a [Discovery] operation. It will return some
 *  basic information about the device's configuration which also does not require complete
 *  (non-discovered) [Device] or paired [PairedDevice] instances.
 */
public interface DiscoveredDevice {
    /**
     * Device name.
     *
     * This name is set by the device advertisements.
     */
    public val bluetoothName: String?

    /**
     * The Bluetooth MAC address of the device.
     */
    public val bluetoothAddress : String

    /**
     * Signal strength.
     *
     * The received signal strength measured in dBm.
     */
    public val rssi: Int

    /**
     * A descriptor for the device, containing basic information about the device.
     *
     * This property allows access to device advertisements, namely serial number, model name and manufacturer name.
     *
     * @see DeviceDescriptor
     */
    public val deviceDescriptor: DeviceDescriptor?

    /**
     * Returns an error that took place during discovery that prevents the creation of a DiscoveredDevice:
     * [com.galvemex.mobilecore.discovery.DiscoveredDeviceNameNotAllowedError]
     * [com.galvemex.mobilecore.discovery.DiscoveredDeviceDescriptorUnavailableError]
     */
    public val errorInDiscovery: DiscoveredDeviceError?

    /**
     * Specifies whether the device is bonded.
     */
    public val isBonded: Boolean

    /**
     * Specifies whether the pairing button of the device was pressed or not
     */
    public val isButtonPressed: Boolean

    /**
     * Pair the device.
     * @return Result of the pairing.
     */
    public suspend fun pair(): Result<Device>
}
