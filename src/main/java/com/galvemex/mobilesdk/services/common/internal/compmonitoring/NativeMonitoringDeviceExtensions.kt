/*
 * Converts native mobile-core device descriptors and their parts into the monitoring library's
 * descriptor, cros identification, side and hearing system types.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor as NativeDeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification as NativeCrosIdentification
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide
import com.galvemex.mobilecore.device.descriptor.descriptors.HearingSystemType as NativeHearingSystemType
import com.galvemex.mobilesdk.services.common.HearingSystemType as SdkHearingSystemType
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkHearingSystemType
import com.galvemex.nativemonitoring.device.CrosIdentification
import com.galvemex.nativemonitoring.device.DeviceDescriptor
import com.galvemex.nativemonitoring.device.HearingSystemType
import com.galvemex.nativemonitoring.device.Side

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The base product id, product id and serial number become strings through toString. The cros
 * identification is wrapped in a MutableStateFlow that starts at the converted value, and the
 * hearing system type conversion needs the whole descriptor passed along.
 */
fun NativeDeviceDescriptor.toMonitoringDeviceDescriptor(): DeviceDescriptor =
    MonitoringDeviceDescriptorImpl(
        baseProductId = this.baseProductId.toString(),
        crosIdentification = MutableStateFlow(this.crosIdentification.toMonitoringCrosIdentification()),
        hearingSystemType = this.hearingSystemType.toMonitoringHearingSystemType(this),
        productId = this.productId.toString(),
        serialNumber = this.serialNumber.toString(),
        side = this.fittingSide.toMonitoringSide()
    )

/**
 * Null and any native value other than CROS_RX or CROS_TX both map to NO_CROS.
 */
fun NativeCrosIdentification?.toMonitoringCrosIdentification(): CrosIdentification =
    when (this) {
        NativeCrosIdentification.CROS_RX -> CrosIdentification.CROS_RX
        NativeCrosIdentification.CROS_TX -> CrosIdentification.CROS_TX
        else -> CrosIdentification.NO_CROS
    }

/**
 * The when has no else, so a new fitting side must be given a monitoring side here before this
 * compiles.
 */
fun FittingSide.toMonitoringSide(): Side = when (this) {
    FittingSide.LEFT -> Side.LEFT
    FittingSide.RIGHT -> Side.RIGHT
}

/**
 * Converts through the SDK hearing system type first, handing over the possibly null receiver
 * together with the descriptor, then maps each of its three values one to one.
 */
fun NativeHearingSystemType?.toMonitoringHearingSystemType(descriptor: NativeDeviceDescriptor): HearingSystemType =
    when (this.toSdkHearingSystemType(descriptor)) {
        SdkHearingSystemType.MONAURAL -> HearingSystemType.MONAURAL
        SdkHearingSystemType.BINAURAL -> HearingSystemType.BINAURAL
        SdkHearingSystemType.BIMODAL -> HearingSystemType.BIMODAL
    }
