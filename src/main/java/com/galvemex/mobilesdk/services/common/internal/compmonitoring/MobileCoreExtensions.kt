/*
 * Converts a core device descriptor into the monitoring library's descriptor and translates CROS
 * identification, hearing system type and fitting side into the monitoring enums. Product id and
 * serial number are copied as they are, and a missing base product id becomes an empty string. The
 * CROS value is wrapped in a new state flow so that later changes can be published.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.DeviceDescriptor
import com.galvemex.mobilecore.DeviceHearingSystemType
import com.galvemex.mobilecore.HDSide
import com.galvemex.nativemonitoring.device.CrosIdentification
import com.galvemex.nativemonitoring.device.HearingSystemType
import com.galvemex.nativemonitoring.device.Side
import kotlinx.coroutines.flow.MutableStateFlow

@MobileCoreInternalApi
internal fun DeviceDescriptor.toDeviceDescriptor(): MonitoringDeviceDescriptorImpl =
    MonitoringDeviceDescriptorImpl(
        baseProductId = this.baseProductId.orEmpty(),
        crosIdentification = MutableStateFlow(value = this.crosIdentification.toCrosIdentification()),
        hearingSystemType = toHearingSystemType(
            hearingSystemType = this.hearingSystemType,
            deviceDescriptor = this
        ),
        productId = this.productId,
        serialNumber = this.serialNumber,
        side = this.fittingSide.toSide()
    )

private fun DeviceCrosIdentification.toCrosIdentification(): CrosIdentification =
    when (this) {
        DeviceCrosIdentification.NoCros -> CrosIdentification.NO_CROS
        DeviceCrosIdentification.CrosRx -> CrosIdentification.CROS_RX
        DeviceCrosIdentification.CrosTx -> CrosIdentification.CROS_TX
    }

// An unknown hearing system type is treated as binaural if the device has a contralateral side
// with a binaural group id or a contra serial number, otherwise as monaural.
private fun toHearingSystemType(
    hearingSystemType: DeviceHearingSystemType,
    deviceDescriptor: DeviceDescriptor
): HearingSystemType =
    when (hearingSystemType) {
        // Example: type Unknown, hasContra() true, no binaural group id but a contra serial number
        // gives BINAURAL. If hasContra() is false, the ids are not checked and the result is
        // MONAURAL.
        DeviceHearingSystemType.Unknown -> {
            if (deviceDescriptor.hasContra()) {
                if (deviceDescriptor.binauralGroupId != null || deviceDescriptor.contraSerialNumber != null) {
                    HearingSystemType.BINAURAL
                } else {
                    HearingSystemType.MONAURAL
                }
            } else {
                HearingSystemType.MONAURAL
            }
        }
        // CiBimodalHi maps straight to BIMODAL without looking at the descriptor.
        DeviceHearingSystemType.CiBimodalHi -> HearingSystemType.BIMODAL
    }

private fun HDSide.toSide(): Side =
    when (this) {
        HDSide.Left -> Side.LEFT
        HDSide.Right -> Side.RIGHT
    }
