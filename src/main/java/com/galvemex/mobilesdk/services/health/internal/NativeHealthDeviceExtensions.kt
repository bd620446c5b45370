/*
 * Converts native core descriptor types into the health model's types. toHealthDeviceDescriptor is
 * the entry point and uses the side, product and CROS converters; null native fields fall back to
 * fixed defaults.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.device.model.CrosIdentification
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.model.DeviceProduct
import com.galvemex.health.model.Side
import com.galvemex.mobilecore.device.descriptor.descriptors.BaseProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceSide
import com.galvemex.mobilecore.device.descriptor.descriptors.ProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification as NativeCrosIdentification

// An undefined side is treated as left.
internal fun DeviceSide.toHealthSide(): Side =
    when (this) {
        DeviceSide.LEFT -> Side.LEFT
        DeviceSide.RIGHT -> Side.RIGHT
        DeviceSide.UNDEFINED -> Side.LEFT
    }

/**
 * The when has no else branch, so it compiles only while these three cases cover every native
 * value, and a new native value needs a branch here.
 */
internal fun NativeCrosIdentification.toHealthCrosIdentification(): CrosIdentification =
    when (this) {
        NativeCrosIdentification.CROS_RX -> CrosIdentification.CROS_RX
        NativeCrosIdentification.CROS_TX -> CrosIdentification.CROS_TX
        NativeCrosIdentification.NO_CROS -> CrosIdentification.NO_CROS
    }

/**
 * Type and version come from the product id, but the base version comes from the separate base
 * product id, and all three are turned into text with toString.
 */
internal fun ProductId.toHealthProduct(baseProductId: BaseProductId): DeviceProduct {
    return DeviceProduct(
        type = this.productType.toString(),
        version = this.productVersion.toString(),
        baseVersion = baseProductId.productVersion.toString()
    )
}

internal fun com.galvemex.mobilecore.device.descriptor.DeviceDescriptor.toHealthDeviceDescriptor(): DeviceDescriptor {
    // Arguments are positional in the order serial, side, product, CROS. A null side becomes LEFT,
    // the same as UNDEFINED, so the two cases can't be told apart afterwards. A null CROS value
    // becomes NO_CROS.
    return DeviceDescriptor(
        this.serialNumber.toString(),
        this.deviceSide?.toHealthSide() ?: Side.LEFT,
        this.productId.toHealthProduct(this.baseProductId),
        this.crosIdentification?.toHealthCrosIdentification() ?: CrosIdentification.NO_CROS
    )
}
