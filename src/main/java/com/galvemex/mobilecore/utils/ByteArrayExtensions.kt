/*
 * Converts between bytes, space-separated hex text and 32-bit unsigned integers in either byte
 * order.
 */
package com.galvemex.mobilecore.utils

internal fun ByteArray.toHexString(): String =
    joinToString(separator = " ") {
        it.toHexString()
    }

internal fun UByteArray.toHexString(): String = toByteArray().toHexString()

/**
 * Returns null unless exactly four bytes are given; for example, 01 02 03 04 yields 0x01020304.
 */
internal fun UByteArray.toBigEndianUInt(): UInt? {
    if (size != 4) return null
    return (
        (this[0].toUInt() shl 24) or
            (this[1].toUInt() shl 16) or
            (this[2].toUInt() shl 8) or
            (this[3].toUInt())
    )
}

/**
 * Applies the same four-byte rule but reads index 0 as the lowest byte, so 01 02 03 04 yields
 * 0x04030201.
 */
internal fun UByteArray.toLittleEndianUInt(): UInt? {
    if (size != 4) return null
    return (
        (this[3].toUInt() shl 24) or
            (this[2].toUInt() shl 16) or
            (this[1].toUInt() shl 8) or
            (this[0].toUInt())
    )
}

internal fun Array<Byte>.toUByteArray(): UByteArray = toByteArray().toUByteArray()

internal fun UByteArray.toArrayOfBytes(): Array<Byte> = toByteArray().toTypedArray()

/**
 * toUByte keeps the low eight bits of each shifted value, so 0x01020304 becomes 04 03 02 01.
 */
internal fun UInt.toLittleEndianByteArray(): UByteArray =
    ubyteArrayOf(
        this.toUByte(),
        (this shr 8).toUByte(),
        (this shr 16).toUByte(),
        (this shr 24).toUByte(),
    )

internal fun UInt.toBigEndianByteArray(): UByteArray =
    ubyteArrayOf(
        (this shr 24).toUByte(),
        (this shr 16).toUByte(),
        (this shr 8).toUByte(),
        this.toUByte(),
    )
