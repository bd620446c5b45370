/*
 * Holds a Bluetooth address as its three parts plus a six-element UInt8 form, rawValue. The array
 * constructor reads elements 0–2 as lap, 3 as uap and 4–5 as nap. Init then checks lap and
 * rebuilds rawValue from the parts in that order and width. rawValue is transient, so
 * serialization carries only the three parts.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import kotlinx.serialization.Serializable

/**
 * The BtAddress type gathers all three parts of a Bluetooth device address.
 */
@Serializable
data class BtAddress(
    /**
     * Lower Address Part (LAP)
     */
    val lap: Long,
    /** Upper Address Part (UAP) */
    val uap: Short,
    /** Non-significant Address Part (NAP) */
    val nap: Int,
) {

    /**
     * Starts empty but is always overwritten in init, even when built from an array.
     */
    @kotlinx.serialization.Transient
    internal var rawValue: Array<UInt8> = arrayOf()

    constructor(array: Array<UInt8>): this(array.getLap(), array.getUap(), array.getNap())

    init {
        if (lap > maxLapValue)
            throw IllegalArgumentException("Failed to init the type with value ($lap), reason: rawValue overflew/underflew allowable limit of (16777215)")
        rawValue = convertToUInt8Array(lap, 3) + convertToUInt8Array(uap, 1) + convertToUInt8Array(nap, 2)
    }

    /**
     * Writes value as size bytes, then reads size UInt8 elements back from a stream over them.
     */
    private fun convertToUInt8Array(value: Number, size: Int) = value
        .toBytes(size)
        .let { ss ->
            StreamSerializableStream(ss)
        }
        .let { stream ->
            UInt8.deserializeArrayFrom(stream, size)
        }

    companion object {
        const val maxLapValue = 16777215
    }
}

internal fun Array<UInt8>.getLap () = getSlicedNumber(0,3)

internal fun Array<UInt8>.getUap () = getSlicedNumber(3, 4).toShort()

internal fun Array<UInt8>.getNap () = getSlicedNumber(4, 6).toInt()

private fun Array<UInt8>.getSlicedNumber(
    from: Int,
    to: Int,
): Long {
    // Each slice checks the size, so a wrong-length array already fails in getLap, before the
    // primary constructor runs.
    if (this.size != 6) throw IllegalArgumentException("Failed to init the type with array of size ${this.size}, reason: Array size is invalid. The size should be 6")
    return this.sliceArray(from..<to).map { it.get().toByte() }.toTypedArray()
        .toNumber()
}
