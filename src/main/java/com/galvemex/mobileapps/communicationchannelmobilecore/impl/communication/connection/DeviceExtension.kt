/*
 * Text helpers over a core Device: a log label, and the parts of the descriptor's
 * semicolon-separated productId.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceUpdateState

fun Device(device: Device): String =
    "${device.descriptor.fittingSide.name}:${device.bluetoothName} ${device.descriptor.serialNumber}"

/**
 * For a productId of "A;B;C", productId() returns "A" and version() returns "C". With no
 * semicolon, both return the whole string.
 */
fun Device.productId(): String = this.descriptor.productId.split(";").first()

fun Device.version(): String = this.descriptor.productId.split(";").last()

fun Device.state(): DeviceUpdateState = this.descriptor.updateState
