/*
 * Sets or clears single bits in unsigned bytes and prints bytes as two uppercase hex digits.
 */
package com.galvemex.mobilecore.utils

private val hexArray = "0123456789ABCDEF".toCharArray()

/**
 * The position wraps modulo 8, so position 9 sets bit 1.
 */
internal fun UByte.setBitAt(position: Int): UByte = (this.toInt() or (1 shl (position % 8))).toUByte()

internal fun UByte.unsetBitAt(position: Int): UByte = (this.toInt() and (1 shl (position % 8)).inv()).toUByte()

internal fun Byte.toHexString(): String {
    val chars = CharArray(2)
    // Masking drops sign extension, so byte -1 prints as FF.
    val v = toInt() and 0xFF
    chars[0] = hexArray[v ushr 4]
    chars[1] = hexArray[v and 0xF]
    return chars.joinToString(separator = "")
}

internal fun UByte.toHexString(): String = toByte().toHexString()
