/*
 * Adapts a mobile core DiscoveredDevice or Device into the base DeviceDescriptorBridge from the
 * parent package. Both factories copy the same descriptor fields into immutable constructor
 * values, wrapping each raw value in its bridge type and taking the Bluetooth name from the device
 * object rather than its descriptor. The getters hand these values back unchanged. The remaining
 * getters return fixed constants, except product type and version, which are split out of
 * productId on each call.
 */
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
    private val serialNumber: String,
    private val brand: DeviceBrandBridge,
    private val deviceLabel: String?,
    private val privateLabel: DevicePrivateLabelBridge,
    private val options: ArrayList<DeviceOptionsBridge>,
    private val productId: String,
    private val updateState: DeviceUpdateStateBridge,
    private val fittingSide: DeviceFittingSideBridge,
    private val contraSerialNumber: String?,
    private val bluetoothDeviceName: String?,
    private val fittingType: DeviceFittingTypeBridge,
    private val binauralGroupId: Int?,
    private val samMajorVersion: Byte,
    private val samMinorVersion: Byte
) : com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge() {
    companion object {
        /**
         * Builds a descriptor from a discovery result. The SAM versions are narrowed with toByte,
         * which for an integer keeps only the low eight bits, so 300 becomes 44 and 200 becomes
         * -56.
         */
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

        /**
         * Uses the same mapping as the DiscoveredDevice factory, field for field, for a Device
         * instead, so both paths yield equal values from equal descriptor data.
         */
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

    override fun getSerialNumber(): String = serialNumber
    override fun getBrand(): DeviceBrandBridge = brand
    override fun getPrivateLabel(): DevicePrivateLabelBridge = privateLabel
    /**
     * Returns the list instance held by this object, so a caller that modifies it changes what
     * later calls see.
     */
    override fun getOptions(): ArrayList<DeviceOptionsBridge> = options
    override fun getProductId(): String = productId
    override fun getUpdateState(): DeviceUpdateStateBridge = updateState
    override fun getFittingSide(): DeviceFittingSideBridge = fittingSide
    override fun getContraSerialNumber(): String? = contraSerialNumber
    override fun getBluetoothDeviceName(): String? = bluetoothDeviceName
    override fun getFittingType(): DeviceFittingTypeBridge = fittingType
    override fun getBinauralGroupId(): Int? = binauralGroupId
    override fun getSamMajorVersion(): Byte = samMajorVersion
    override fun getSamMinorVersion(): Byte = samMinorVersion

    /**
     * Every descriptor returns the general logger's common BridgeLogger.
     */
    override fun getLogger(): BridgeLogger = Logger.general.common
    /**
     * Receiver and shell type are not read from the device; they are always UNDEFINED.
     */
    override fun getReceiver(): DeviceReceiverBridge = DeviceReceiverBridge.UNDEFINED
    override fun getShellType(): DeviceShellTypeBridge = DeviceShellTypeBridge.UNDEFINED
    /**
     * Expects productId in the form "type;version". "ABC;12" gives "ABC", while "ABC" or "A;B;C"
     * gives "", because the return inside the inline let exits getProductType itself.
     */
    override fun getProductType(): String = productId.split(';').let {
        if (it.size != 2) return ""
        it[0]
    }
    /**
     * Uses the same split as getProductType but returns the part after the semicolon: "12" for
     * "ABC;12", or "" when there are not exactly two parts.
     */
    override fun getProductVersion(): String = productId.split(';').let {
        if (it.size != 2) return ""
        it[1]
    }
    /**
     * Transactionality version and flex mode are always UNDEFINED, and test state is always
     * DEFAULT, whatever the device reports.
     */
    override fun getTransactionalityVersion(): DeviceTransactionalityVersionBridge = DeviceTransactionalityVersionBridge.UNDEFINED
    override fun getFlexMode(): DeviceFlexModeBridge = DeviceFlexModeBridge.UNDEFINED
    override fun getTestState(): DeviceTestStateBridge = DeviceTestStateBridge.DEFAULT
    /**
     * Both the base and the last permanent product id return the full productId string without
     * splitting it.
     */
    override fun getBaseProductId(): String = productId
    override fun getLastPermanentProductId(): String = productId
    /**
     * Schema major and minor are the constant 99 for every descriptor and do not depend on the SAM
     * versions read from the device.
     */
    override fun getSchemaMajor(): Byte = 99
    override fun getSchemaMinor(): Byte = 99
}
