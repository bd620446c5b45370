package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toBytes
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import com.galvemex.communicationtypes.controller.internal.toNumber

/**
 * [TimeStampGuid] contains 2 values, `seconds` and `identifier`.
 *
 * See [identifier] for more information about its use.
 *
 * The `seconds` value represents a point in time, specified in seconds.
 */
@Serializable
public data class TimeStampGuid(
    /**
     * Number of seconds.
     */
    public val seconds: Long,
    /**
     * The `identifier` is an 8 bit number which is used as a GUID.
     */
    public val identifier: Short,
) {
    /**
     * byteCount is 5, the length getSeconds and getIdentifier slice from the start of an array.
     */
    public companion object {
        /**
         * Number of bytes used for [seconds] (4 bytes).
         */
        public const val secondsByteCount: Int = 4

        /**
         * Number of bytes used for [identifier] (1 byte).
         */
        public const val identifierByteCount: Int = 1

        /**
         * Number of bytes used for [seconds] (4 bytes) and [identifier] (1 byte).
         */
        public const val byteCount: Int = secondsByteCount + identifierByteCount

        /**
         * The maximum value for [seconds].
         */
        public const val maxSeconds: Long = 0xFFFFFFFF
    }

    /**
     * The raw data representing the `TimeStampGuid`.
     */
    @Transient
    internal var rawValue: Array<UInt8> = arrayOf()

    /**
     * rawValue is marked Transient, so it is rebuilt here from seconds and identifier rather than
     * serialized.
     */
    init {
        // The layout is four seconds bytes followed by one identifier byte, the same order
        // getSeconds and getIdentifier read back.
        rawValue = convertToUInt8Array(seconds, secondsByteCount) + convertToUInt8Array(identifier, identifierByteCount)
    }

    /**
     * Construct a [TimeStampGuid] from an array of type [UInt8].
     *
     * @param array The array.
     */
    public constructor(rawValue: Array<UInt8>) : this(rawValue.getSeconds(), rawValue.getIdentifier())

    /**
     * Convert a value of type [Number] to a [UInt8] array.
     *
     * @param value The value to convert.
     * @param size The size of the result.
     *
     * @return The value as a [UInt8] array.
     */
    private fun convertToUInt8Array(value: Number, size: Int): Array<UInt8> {
        // Each value is cut to exactly size bytes, so seconds up to maxSeconds fit in four and the
        // identifier in one.
        val bytes = value.toBytes(size)
        val stream = StreamSerializableStream(bytes)
        return UInt8.deserializeArrayFrom(stream, size)
    }
}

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
