/*
 * Adapts a mobilecore Device's descriptor to the firmware-update Descriptor interface. The
 * identity fields are copied once when the wrapper is built. The version, deviceType,
 * crosIdentification, mainBrandName and updateState getters read device.descriptor on every
 * access. Both version and deviceType come from splitting productId on ';'. updateState maps each
 * source state to its firmware-update counterpart and throws UnsupportedOperationException for
 * states it does not map, so the throw happens when the property is read.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.mobilecore.Device

class WrappedDescriptor(private val device: Device) : Descriptor {
    /**
     * These four values are read once at construction, whereas the getters below read
     * device.descriptor on each access.
     */
    override val productId: String = device.descriptor.productId
    override val serialNumber: String = device.descriptor.serialNumber
    /**
     * Only the label's name is carried over.
     */
    override val privateLabel: PrivateLabel = WrappedLabel(device.descriptor.privateLabel)
    override val distributor: String = device.descriptor.distributor.name

    override val version: String get() {
        // productId is read as ';'-separated fields. Field 0 is the device type and field 1 is the
        // version. For "A;1.2;x" the version is "1.2". With no ';', the result is empty.
        val productIdList = productId.split(";")
        return if (productIdList.size >= 2) {
            productIdList[1]
        } else ""
    }

    override val crosIdentification: DeviceCrosIdentification get() {
        // The when has no else, so it must cover every source value; a new source value stops
        // compilation here instead of failing at runtime.
        return when (device.descriptor.crosIdentification) {
            com.galvemex.mobilecore.DeviceCrosIdentification.NoCros -> DeviceCrosIdentification.NO_CROS
            com.galvemex.mobilecore.DeviceCrosIdentification.CrosRx -> DeviceCrosIdentification.CROS_RX
            com.galvemex.mobilecore.DeviceCrosIdentification.CrosTx -> DeviceCrosIdentification.CROS_TX
        }
    }

    override val deviceType: String get() {
        // split always returns at least one element, so "A;1.2;x" gives "A" and a productId
        // without ';' is returned whole.
        val productIdList = productId.split(";")
        return if (productIdList.isNotEmpty()) {
            productIdList.first()
        } else ""
    }

    override val mainBrandName: String get() = device.descriptor.mainBrand.name

    override val updateState: DeviceUpdateState
        get() = when (device.descriptor.updateState) {
            com.galvemex.mobilecore.DeviceUpdateState.Undefined -> DeviceUpdateState.UNDEFINED
            com.galvemex.mobilecore.DeviceUpdateState.Complete -> DeviceUpdateState.COMPLETE
            com.galvemex.mobilecore.DeviceUpdateState.Initialize -> DeviceUpdateState.INITIALIZE
            com.galvemex.mobilecore.DeviceUpdateState.WriteMarconiConfig -> {
                throw UnsupportedOperationException("Unsupported WriteMarconiConfig")
            }
            com.galvemex.mobilecore.DeviceUpdateState.WriteConnectivityApp -> {
                DeviceUpdateState.WRITE_CONNECTIVITY_APP
            }
            com.galvemex.mobilecore.DeviceUpdateState.WriteMainApp -> {
                DeviceUpdateState.WRITE_MAIN_APP
            }
            com.galvemex.mobilecore.DeviceUpdateState.WriteMainAppAndHighLevelFiles -> {
                throw UnsupportedOperationException("Unsupported WriteMainAppAndHighLevelFiles")
            }
            com.galvemex.mobilecore.DeviceUpdateState.WriteHighLevelFiles -> {
                DeviceUpdateState.WRITE_HIGH_LEVEL_FILES
            }
            com.galvemex.mobilecore.DeviceUpdateState.SelectAndBootToConnectivityApp -> {
                throw UnsupportedOperationException("Unsupported SelectAndBootToConnectivityApp")
            }
            com.galvemex.mobilecore.DeviceUpdateState.SelectAndBootToMainApp -> {
                throw UnsupportedOperationException("Unsupported SelectAndBootToMainApp")
            }
            com.galvemex.mobilecore.DeviceUpdateState.Cleanup -> {
                DeviceUpdateState.CLEANUP
            }
            com.galvemex.mobilecore.DeviceUpdateState.SetBootSelectionToConnectivityApp -> {
                DeviceUpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP
            }
            com.galvemex.mobilecore.DeviceUpdateState.SetBootSelectionToMainApp -> {
                DeviceUpdateState.SET_BOOT_SELECTION_TO_MAIN_APP
            } else -> {
                throw UnsupportedOperationException(
                    "Unsupported update state: ${device.descriptor.updateState}"
                )
            }
        }
}
