/*
 * Adapts a legacy core Device to the firmware update component's Descriptor by translating its
 * enums and reading identity fields from its descriptor. crosIdentification and updateState are
 * computed once at construction. The remaining properties are getters evaluated on each access,
 * several of them from a ProductId parsed from the device's product id. Construction throws
 * SMException when the device reports an update state that has no counterpart.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.ProductId

internal class LegacyFirmwareUpdateDeviceDescriptor(val device: Device) : Descriptor {

    /**
     * Parsed once and shared by deviceType, productId and version.
     */
    private val sdkProductId = ProductId(device.descriptor.productId)

    /**
     * Each of the three core values maps one-to-one to the component constant.
     */
    override val crosIdentification: DeviceCrosIdentification = when (device.descriptor.crosIdentification) {
        com.galvemex.mobilecore.DeviceCrosIdentification.NoCros -> DeviceCrosIdentification.NO_CROS
        com.galvemex.mobilecore.DeviceCrosIdentification.CrosRx -> DeviceCrosIdentification.CROS_RX
        com.galvemex.mobilecore.DeviceCrosIdentification.CrosTx -> DeviceCrosIdentification.CROS_TX
    }

    /**
     * Four core states have no component counterpart and throw SMException with an InternalError
     * that names the state. Because this initializer runs in the constructor, a device in one of
     * those states cannot be wrapped at all.
     */
    override val updateState: DeviceUpdateState = when (device.descriptor.updateState) {
        com.galvemex.mobilecore.DeviceUpdateState.Undefined -> DeviceUpdateState.UNDEFINED
        com.galvemex.mobilecore.DeviceUpdateState.Initialize -> DeviceUpdateState.INITIALIZE
        com.galvemex.mobilecore.DeviceUpdateState.SelectAndBootToMainApp,
        com.galvemex.mobilecore.DeviceUpdateState.SelectAndBootToConnectivityApp,
        com.galvemex.mobilecore.DeviceUpdateState.WriteMainAppAndHighLevelFiles,
        com.galvemex.mobilecore.DeviceUpdateState.WriteMarconiConfig -> {
            throw SMException(SMError.InternalError("Unsupported updateState ${device.descriptor.updateState}"))
        }
        com.galvemex.mobilecore.DeviceUpdateState.SetBootSelectionToConnectivityApp -> DeviceUpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP
        com.galvemex.mobilecore.DeviceUpdateState.WriteConnectivityApp -> DeviceUpdateState.WRITE_CONNECTIVITY_APP
        com.galvemex.mobilecore.DeviceUpdateState.WriteMainApp -> DeviceUpdateState.WRITE_MAIN_APP
        com.galvemex.mobilecore.DeviceUpdateState.SetBootSelectionToMainApp -> DeviceUpdateState.SET_BOOT_SELECTION_TO_MAIN_APP
        com.galvemex.mobilecore.DeviceUpdateState.WriteHighLevelFiles -> DeviceUpdateState.WRITE_HIGH_LEVEL_FILES
        com.galvemex.mobilecore.DeviceUpdateState.Cleanup -> DeviceUpdateState.CLEANUP
        com.galvemex.mobilecore.DeviceUpdateState.Complete -> DeviceUpdateState.COMPLETE
    }

    /**
     * Taken from the parsed ProductId, not from the raw descriptor.
     */
    override val deviceType: String
        get() = sdkProductId.hardwareType

    override val distributor: String
        get() = device.descriptor.distributor.name

    override val mainBrandName: String
        get() = device.descriptor.mainBrand.name

    /**
     * Wraps the core private label in a new PrivateLabel object on every read.
     */
    override val privateLabel: com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel
        get() = PrivateLabel(device.descriptor.privateLabel)

    /**
     * Returns the string form of the parsed ProductId, not the raw descriptor value.
     */
    override val productId: String
        get() = sdkProductId.toString()

    override val serialNumber: String
        get() = device.descriptor.serialNumber

    /**
     * Takes the firmware version from the parsed ProductId and converts it to a string.
     */
    override val version: String
        get() = sdkProductId.firmwareVersion.toString()
}
