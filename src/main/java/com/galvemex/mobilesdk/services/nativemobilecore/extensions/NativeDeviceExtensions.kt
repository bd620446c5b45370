/*
 * Builds SDK and monitoring views of a native Device. It casts the device's descriptor value to
 * DeviceDescriptor and passes the descriptor fields through the mapping extensions. toPairedDevice
 * returns a PairedDevice that keeps a link back to its source Device. toMODevice flattens the
 * descriptor into the positional arguments of MODevice, and serial reads only the serial number.
 */
package com.galvemex.mobilesdk.services.nativemobilecore.extensions

import android.os.Handler
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.monitoring.MODevice

/** Converts a native Device to a common PairedDevice. */
fun Device.toPairedDevice(logger: Logger, handler: Handler): PairedDevice {
    // The cast throws if the descriptor value is null or of another type, so each function here
    // needs a device whose descriptor is already populated.
    val descriptor = deviceDescriptor.value as DeviceDescriptor
    val binauralGroupId = descriptor.binauralGroupId?.id

    // A missing Bluetooth name becomes an empty string, and a missing CROS identification or
    // distributor falls back to NO_CROS and UNKNOWN.
    return PairedDevice(
        binauralGroupId = binauralGroupId,
        bluetoothName = bluetoothName.value ?: "",
        hearingSystemType = descriptor.hearingSystemType.toSdkHearingSystemType(descriptor) ?: com.galvemex.mobilesdk.services.common.HearingSystemType.MONAURAL,
        crosIdentification = descriptor.crosIdentification?.toSdkCrosIdentification() ?: com.galvemex.mobilesdk.services.common.CrosIdentification.NO_CROS,
        mainBrand = descriptor.mainBrand.toSdkMainBrand(),
        deviceLabel = descriptor.deviceLabel.toString(),
        privateLabel = descriptor.privateLabel.toSdkPrivateLabel(),
        distributor = descriptor.distributor?.toSdkDistributor() ?: com.galvemex.mobilesdk.services.common.Distributor.UNKNOWN,
        fittingType = descriptor.fittingType.toSdkFittingType(),
        productId = ProductId(descriptor.productId.toString()),
        serialNumber = descriptor.serialNumber.toString(),
        side = descriptor.fittingSide.toSdkSide(),
        logger = logger,
        handler = handler
    ).also { it.nativeDevice = this }
}

/** Returns the serial number of the device. */
val Device.serial: String
    get() {
        // Uses the same cast as the other functions and throws under the same conditions.
        val descriptor = deviceDescriptor.value as DeviceDescriptor
        return descriptor.serialNumber.toString()
    }

fun Device.toMODevice(): MODevice {
    val descriptor = deviceDescriptor.value as DeviceDescriptor

    val mainBrand = descriptor.mainBrand.toMOMainBrand().value
    val productType = descriptor.productId.productType.toString()
    val productVersion = descriptor.productId.productVersion.toString()
    val baseProductVersion = descriptor.baseProductId.productVersion.toString()
    val serial = descriptor.serialNumber.toString()
    val deviceLabel = descriptor.deviceLabel.toString()
    // The mask keeps only the low eight bits, so an id whose Int value is -1 is passed on as 255.
    val privateLabel = descriptor.privateLabel.id.toInt() and 0xFF
    val contraSerial = descriptor.contraSerialNumber?.toString()
    // A missing group id stays null here, whereas hasContra reads it as 0.
    val binauralGroupId = descriptor.binauralGroupId?.id?.toInt()
    // A descriptor without a SAM version reports major and minor as 0.
    val samVersionMajor = descriptor.samVersion?.major ?: 0
    val samVersionMinor = descriptor.samVersion?.minor ?: 0
    val fittingSide = descriptor.fittingSide.id.toInt() and 0xFF

    return MODevice(
        mainBrand,
        productType,
        productVersion,
        baseProductVersion,
        serial,
        deviceLabel,
        privateLabel,
        contraSerial,
        binauralGroupId,
        samVersionMajor.toInt(),
        samVersionMinor.toInt(),
        fittingSide
    )
}
