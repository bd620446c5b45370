/*
 * Converts mobile core types to the monitoring library's types. An access priority maps one to
 * one. A Device becomes an MODevice whose fields are copied from its descriptor, with the
 * semicolon-separated product ids split into parts.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.monitoring.MODevice
import com.galvemex.monitoring.MOObjectAccessPriority

internal fun MOObjectAccessPriority.toObjectAccessPriority(): ObjectAccessPriority {
    return when (this) {
        MOObjectAccessPriority.HIGH_PRIORITY -> ObjectAccessPriority.HighPriority
        MOObjectAccessPriority.BACKGROUND -> ObjectAccessPriority.Background
    }
}


internal fun Device.serialNumber(): String = this.descriptor.serialNumber

internal fun Device.toMODevice(): MODevice {
    // Trailing empty parts are dropped, so "a;b;" gives ["a", "b"]; the first two parts are read
    // below, so the id needs at least two parts.
    val productId: Array<String> = this.descriptor.productId.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
    // The base product id uses only its second part; a null base id or a single part gives an
    // empty string.
    val baseProductId: Array<String>? = this.descriptor.baseProductId?.split(";")?.dropLastWhile { str -> str.isEmpty() }?.toTypedArray()

    // The fitting side is passed as its enum ordinal, so reordering that enum's constants changes
    // the value sent.
    return MODevice(
        this.descriptor.mainBrand.value,
        productId[0],
        productId[1],
        baseProductId?.getOrNull(1) ?: "",
        this.descriptor.serialNumber,
        this.descriptor.deviceLabel,
        this.descriptor.privateLabel.value,
        this.descriptor.contraSerialNumber,
        this.descriptor.binauralGroupId,
        this.descriptor.samMajorVersion,
        this.descriptor.samMinorVersion,
        this.descriptor.fittingSide.ordinal)
}
