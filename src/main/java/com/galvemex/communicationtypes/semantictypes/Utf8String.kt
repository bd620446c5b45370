/*
 * Holds text as a fixed-width, zero-padded UTF-8 byte field. Init encodes the text, cuts or pads
 * it to encodedByteCount bytes, stores them as UInt8 values in rawValue, and decodes those bytes
 * back into utf8DecodedValue. The Array<UInt8> constructor and the string extension go the other
 * way, from bytes to text.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Utf8String(private val inputValue: String, val encodedByteCount: Int) {

    @Transient
    internal var rawValue: Array<UInt8> = emptyArray()
    val utf8DecodedValue: String

    init {
        val charArray = inputValue.encodeToByteArray()
        // A width of zero passes this check; only text that encodes to no bytes or a negative
        // width is rejected.
        require(charArray.isNotEmpty() && encodedByteCount >= 0) {
            "Failed to init the type with String ($inputValue), reason: Empty Stringor the ByteCount is 0"
        }

        // Create an array that is a copy of the first encodedByteCount -1 bytes from the input String.
        // If that copy is smaller than the original string, ensure that we have room for a null terminating character at the end...
        // Thus encodedByteCount can at minimum be decreased by (encodeByteCount -1)
        var compensatingZeros = encodedByteCount - (minOf(encodedByteCount - 1, charArray.size))
        if (compensatingZeros < 0) {
            compensatingZeros = 0
        }
        // Example: width 8 with "abc" (3 bytes) gives min(7,3)=3, so 3 text bytes plus 5 zeros;
        // width 8 with 10 bytes gives min(7,10)=7, so 7 bytes plus 1 zero.
        val firstPart = charArray.slice(0 until (encodedByteCount - compensatingZeros))

        val outputArray: MutableList<Byte> = firstPart.toMutableList()

        repeat(compensatingZeros) {
            outputArray.add(0)
        }
        // The mask maps each signed Byte into 0..255, so bytes above 0x7F are stored unsigned.
        rawValue = outputArray.map { UInt8(it.toInt() and 0xff) }.toTypedArray()
        // Decodes the stored bytes rather than inputValue, so this shows the cut text without its
        // zero padding.
        utf8DecodedValue = rawValue.map { it.get().toByte() }.toByteArray().decodeToString().trimEnd('\u0000')
    }

    /**
     * The array length becomes the width, so init keeps at most size - 1 text bytes before the
     * final zero.
     */
    constructor(rawValue: Array<UInt8>) : this(rawValue.string, rawValue.size)

    fun create(newValue: String): Utf8String {
        return Utf8String(newValue, encodedByteCount)
    }

    /**
     * Two values with the same bytes but different untruncated inputValue are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Utf8String

        if (inputValue != other.inputValue) return false
        if (utf8DecodedValue != other.utf8DecodedValue) return false
        return encodedByteCount == other.encodedByteCount
    }

    override fun hashCode(): Int {
        var result = inputValue.hashCode()
        result = 31 * result + utf8DecodedValue.hashCode()
        result = 31 * result + encodedByteCount
        return result
    }
}

internal val Array<UInt8>.string: String
    get() = this.shortArray.map(Short::toByte).toByteArray().decodeToString().trimEnd('\u0000')

private val Array<UInt8>.shortArray: ShortArray
    get() = this.map { it.get() }.toShortArray()
