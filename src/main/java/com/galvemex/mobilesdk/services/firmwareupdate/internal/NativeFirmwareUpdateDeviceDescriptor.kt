/*
 * Adapts a mobile core `Device` to the firmware-update `Descriptor` interface. Each property reads
 * `nativeDevice.deviceDescriptor.value` again on every access, so callers always see the
 * descriptor as it is at that moment, never a snapshot. Enum values are translated between the two
 * libraries' types, and text fields are rendered as strings. Reading `updateState` can throw for
 * states that have no firmware-update equivalent.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification
import com.galvemex.mobilecore.device.descriptor.descriptors.UpdateState
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial

internal class NativeFirmwareUpdateDeviceDescriptor(private val nativeDevice: Device) : Descriptor {

    /**
     * The string template turns the value into text through `toString`, so a null value would come
     * out as the literal text "null".
     */
    override val distributor: String
        get() = "${nativeDevice.deviceDescriptor.value.distributor}"

    override val crosIdentification: DeviceCrosIdentification
        get() {
            // A null identification is treated the same as `NO_CROS`, so callers never receive
            // null.
            return when (nativeDevice.deviceDescriptor.value.crosIdentification) {
                CrosIdentification.NO_CROS -> DeviceCrosIdentification.NO_CROS
                CrosIdentification.CROS_RX -> DeviceCrosIdentification.CROS_RX
                CrosIdentification.CROS_TX -> DeviceCrosIdentification.CROS_TX
                null -> DeviceCrosIdentification.NO_CROS
            }
        }

    override val deviceType: String
        get() = "${nativeDevice.deviceDescriptor.value.productId.productType}"

    override val updateState: DeviceUpdateState
        get() {
            val updateState = nativeDevice.deviceDescriptor.value.updateState
            // The `when` lists every native state and has no `else`, so a newly added native state
            // will not compile until it is mapped here.
            return when (updateState) {
                UpdateState.UNDEFINED -> DeviceUpdateState.UNDEFINED
                UpdateState.COMPLETE -> DeviceUpdateState.COMPLETE
                UpdateState.INITIALIZE -> DeviceUpdateState.INITIALIZE
                UpdateState.WRITE_CONNECTIVITY_APP -> DeviceUpdateState.WRITE_CONNECTIVITY_APP
                UpdateState.WRITE_MAIN_APP -> DeviceUpdateState.WRITE_MAIN_APP
                UpdateState.WRITE_HIGH_LEVEL_FILES -> DeviceUpdateState.WRITE_HIGH_LEVEL_FILES
                // The names differ here: the native `WRITE_CLEAN_UP` becomes `CLEANUP`.
                UpdateState.WRITE_CLEAN_UP -> DeviceUpdateState.CLEANUP
                UpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP -> DeviceUpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP
                UpdateState.SET_BOOT_SELECTION_TO_MAIN_APP -> DeviceUpdateState.SET_BOOT_SELECTION_TO_MAIN_APP

                // These five native states have no firmware-update counterpart, so reading the
                // property throws `SMException` with an `InternalError` naming the state.
                UpdateState.SELECT_AND_BOOT_MAIN_APP,
                UpdateState.SELECT_AND_BOOT_CONNECTIVITY_APP,
                UpdateState.RESTORE_STATES,
                UpdateState.WRITE_MAIN_APP_AND_HIGH_LEVEL_FILES,
                UpdateState.WRITE_MARCONI_CONFIG -> throw SMException(SMError.InternalError("Unsupported updateState $updateState"))
            }
        }

    /**
     * This renders the whole `productId`, while `deviceType` and `version` render only its
     * `productType` and `productVersion` parts.
     */
    override val productId: String
        get() = "${nativeDevice.deviceDescriptor.value.productId}"

    override val serialNumber: String
        get() = nativeDevice.serial

    /**
     * Only the enum constant's name is carried over, wrapped in a new `NativePrivateLabel` on each
     * read.
     */
    override val privateLabel: PrivateLabel
        get() = NativePrivateLabel(nativeDevice.deviceDescriptor.value.privateLabel.name)


    override val version: String
        get() = "${nativeDevice.deviceDescriptor.value.productId.productVersion}"

    override val mainBrandName: String
        get() = nativeDevice.deviceDescriptor.value.mainBrand.name

    /**
     * As a data class, two labels with the same name compare equal even though each read creates a
     * new instance.
     */
    data class NativePrivateLabel(override val name: String) : PrivateLabel
}
