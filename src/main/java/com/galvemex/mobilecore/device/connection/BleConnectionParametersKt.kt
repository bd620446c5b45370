package com.galvemex.mobilecore.device.connection

/**
 * Little-endian split: 0x1234 yields [0x34, 0x12]. The shift goes through UInt because UShort has
 * no shift operator.
 */
internal fun UShort.toUByteArray(): UByteArray {
    val lsb = toUByte()
    val msb = (toUInt() shr 8).toUByte()
    return ubyteArrayOf(lsb, msb)
}
