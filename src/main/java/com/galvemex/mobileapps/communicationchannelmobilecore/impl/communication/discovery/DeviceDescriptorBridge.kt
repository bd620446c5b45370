package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceBrandBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingSideBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingTypeBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFlexModeBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceOptionsBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DevicePrivateLabelBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceReceiverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceShellTypeBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceTestStateBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceTransactionalityVersionBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceUpdateStateBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DiscoveredDevice

class DeviceDescriptorBridge private constructor(
    override val serialNumber: String,
    override val brand: DeviceBrandBridge,
    override val deviceLabel: String?,
    override val privateLabel: DevicePrivateLabelBridge,
    override val options: ArrayList<DeviceOptionsBridge>,
    override val productId: String,
    override val updateState: DeviceUpdateStateBridge,
    override val fittingSide: DeviceFittingSideBridge,
    override val contraSerialNumber: String?,
    override val bluetoothDeviceName: String?,
    override val fittingType: DeviceFittingTypeBridge,
    override val binauralGroupId: Int?,
    override val samMajorVersion: Byte,
    override val samMinorVersion: Byte
) : com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge() {
    companion object {
        operator fun invoke(discoveredDevice: DiscoveredDevice) = DeviceDescriptorBridge(
            discoveredDevice.descriptor.serialNumber,
            DeviceBrandBridge(discoveredDevice.descriptor.mainBrand),
            discoveredDevice.descriptor.deviceLabel,
            DevicePrivateLabelBridge(discoveredDevice.descriptor.privateLabel),
            discoveredDevice.descriptor.deviceOptions.toDeviceOptionsBridge(),
            discoveredDevice.descriptor.productId,
            DeviceUpdateStateBridge(discoveredDevice.descriptor.updateState),
            DeviceFittingSideBridge(discoveredDevice.descriptor.fittingSide),
            discoveredDevice.descriptor.contraSerialNumber,
            discoveredDevice.bluetoothName,
            DeviceFittingTypeBridge(discoveredDevice.descriptor.fittingType),
            discoveredDevice.descriptor.binauralGroupId,
            discoveredDevice.descriptor.samMajorVersion.toByte(),
            discoveredDevice.descriptor.samMinorVersion.toByte()
        )

        operator fun invoke(device: Device) = DeviceDescriptorBridge(
            device.descriptor.serialNumber,
            DeviceBrandBridge(device.descriptor.mainBrand),
            device.descriptor.deviceLabel,
            DevicePrivateLabelBridge(device.descriptor.privateLabel),
            device.descriptor.deviceOptions.toDeviceOptionsBridge(),
            device.descriptor.productId,
            DeviceUpdateStateBridge(device.descriptor.updateState),
            DeviceFittingSideBridge(device.descriptor.fittingSide),
            device.descriptor.contraSerialNumber,
            device.bluetoothName,
            DeviceFittingTypeBridge(device.descriptor.fittingType),
            device.descriptor.binauralGroupId,
            device.descriptor.samMajorVersion.toByte(),
            device.descriptor.samMinorVersion.toByte()
        )
    }

    override val logger: BridgeLogger
        get() = Logger.general.common
    override val receiver: DeviceReceiverBridge
        get() = DeviceReceiverBridge.UNDEFINED
    override val shellType: DeviceShellTypeBridge
        get() = DeviceShellTypeBridge.UNDEFINED
    override val productType: String
        get() = productId.split(*charArrayOf()).let {
            if (it.size != 2) return ""
            it[0]
        }
    override val productVersion: String
        get() = productId.split(*charArrayOf()).let {
            if (it.size != 2) return ""
            it[1]
        }
    override val transactionalityVersion: DeviceTransactionalityVersionBridge
        get() = DeviceTransactionalityVersionBridge.UNDEFINED
    override val flexMode: DeviceFlexModeBridge
        get() = DeviceFlexModeBridge.UNDEFINED
    override val testState: DeviceTestStateBridge
        get() = DeviceTestStateBridge.DEFAULT
    override val baseProductId: String
        get() = productId
    override val lastPermanentProductId: String
        get() = productId
    override val schemaMajor: Byte
        get() = 99
    override val schemaMinor: Byte
        get() = 99
}
