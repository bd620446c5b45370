/*
 * Holds one heart-rate detection result and converts it to and from a fixed 3-byte form.
 * Construction wraps each property in a transient Bool8, UInt8 or SInt8 holder. serialize writes
 * these holders to a stream in the order active, heartRate, qualityFactor. The companion's
 * deserializeFrom reads them back in that same order. deserializeArrayFrom cuts a buffer into
 * consecutive 3-byte records. The write order and the read order must stay identical, or fields
 * will be decoded into the wrong properties.
 */
package com.galvemex.communicationtypes.generated

/** The result from an execution of the HeartRateDspDemo service including HR detection. */
@kotlinx.serialization.Serializable
data class HeartRateDspDemoInput(
    /** True if the heart rate detection is active.<BR/> */
    val active: kotlin.Boolean,
    /** The heart rate in BPM.<BR/> */
    val heartRate: kotlin.Short,
    /** Quality factor of the heart rate detection.<BR/> */
    val qualityFactor: kotlin.Byte
) :
    com.galvemex.communicationtypes.controller.StructureType {

    /**
     * These holders are derived from the public properties. They are marked Transient so
     * kotlinx.serialization does not treat them as extra fields.
     */
    @kotlinx.serialization.Transient
    private val _active: com.galvemex.communicationtypes.controller.internal.Bool8 =
        com.galvemex.communicationtypes.controller.internal.Bool8(active)

    /**
     * heartRate is declared as a Short but is held here in a UInt8 wrapper for the wire form.
     */
    @kotlinx.serialization.Transient
    private val _heartRate: com.galvemex.communicationtypes.controller.internal.UInt8 =
        com.galvemex.communicationtypes.controller.internal.UInt8(heartRate)

    @kotlinx.serialization.Transient
    private val _qualityFactor: com.galvemex.communicationtypes.controller.internal.SInt8 =
        com.galvemex.communicationtypes.controller.internal.SInt8(qualityFactor)

    /**
     * The caller's byte order goes to the stream that writes every field.
     */
    override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<kotlin.Byte> {
        val stream =
            com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(
                byteOrder = byteOrder
            )

        // The order of these three calls fixes the layout: active, then heartRate, then
        // qualityFactor. deserializeFrom depends on exactly this order.
        stream.serialize(_active)
        stream.serialize(_heartRate)
        stream.serialize(_qualityFactor)

        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HeartRateDspDemoInput

        // All three properties take part in equality, and hashCode combines the same three.
        if (active != other.active) return false
        if (heartRate != other.heartRate) return false
        if (qualityFactor != other.qualityFactor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next property's hash,
        // matching the property order used in equals.
        var result = active.hashCode()
        result = 31 * result + heartRate.hashCode()
        result = 31 * result + qualityFactor.hashCode()
        return result
    }

    companion object {
        /**
         * deserializeArrayFrom uses this as the size of each record when it splits a buffer.
         */
        const val SERIALIZED_BYTE_COUNT = 3

        /**
         * Reads one record from the start of bytes, little-endian unless another order is given.
         */
        fun deserializeFrom(
            bytes: Array<kotlin.Byte>,
            byteOrder: com.galvemex.communicationtypes.controller.ByteOrder =
                com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
        ): HeartRateDspDemoInput {
            val stream =
                com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(
                    bytes = bytes,
                    byteOrder = byteOrder
                )

            // Kotlin evaluates arguments in the order they are written, so the stream is read in
            // the order active, heartRate, qualityFactor.
            return HeartRateDspDemoInput(
                active =
                    com.galvemex.communicationtypes.controller.internal.Bool8.deserializeFrom(stream)
                        .get(),
                heartRate =
                    com.galvemex.communicationtypes.controller.internal.UInt8.deserializeFrom(stream)
                        .get(),
                qualityFactor =
                    com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream)
                        .get()
            )
        }

        /**
         * Decodes count records laid end to end in bytes, with every record decoded in the same
         * byte order.
         */
        fun deserializeArrayFrom(
            bytes: Array<kotlin.Byte>,
            count: kotlin.Int,
            byteOrder: com.galvemex.communicationtypes.controller.ByteOrder =
                com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
        ): Array<HeartRateDspDemoInput> {
            val result = mutableListOf<HeartRateDspDemoInput>()
            val stream =
                com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(
                    bytes = bytes,
                    byteOrder = byteOrder
                )

            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the stream. For count 2
            // over 6 bytes, the first record comes from bytes 0–2 and the second from bytes 3–5. A
            // count of 0 returns an empty array.
            for (i in 0 until count) {
                result +=
                    deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )
            }

            return result.toTypedArray()
        }
    }

    /**
     * The output lists the public properties only; the wrapper holders are left out.
     */
    override fun toString(): String = "HeartRateDspDemoInput(active=$active, heartRate=$heartRate, qualityFactor=$qualityFactor)"
}
