@file:JvmName("TimeStampGuidKt")

package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toNumber

/**
 * Get the `seconds` from an array of type [UInt8].
 */
internal fun Array<UInt8>.getSeconds(): Long {
    // Only the first five bytes are read; dropping the last leaves the four seconds bytes, and any
    // bytes after the fifth are ignored.
    return slice(0 until TimeStampGuid.byteCount)
        .toTypedArray()
        .dropLast(1)
        .map { it.get().toByte() }
        .toTypedArray()
        .toNumber()
}

/**
 * Get the `identifier` from an array of type [UInt8].
 */
internal fun Array<UInt8>.getIdentifier(): Short {
    // The fifth byte (index 4) is the identifier, so the array needs at least five elements or
    // last() has nothing to take.
    return slice(0 until TimeStampGuid.byteCount)
        .toTypedArray()
        .last()
        .rawValue
        .toShort()
}
