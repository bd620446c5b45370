package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Contains a single array encapsulating all equalization step gradients.
 */
@Serializable
data class XDomEqSteps(
    val steps: Array<Byte>
) : StructureType {

    /**
     * Kept out of the serialized form and rebuilt from steps on construction, so it must stay
     * derived from steps and never be set on its own.
     */
    @Transient
    private val _steps: Array<SInt8> = steps.map { SInt8(it) }.toTypedArray()
    /**
     * Serializes this structure to bytes.
     *
     * @param byteOrder The byte order of the resulting stream
     * @returns The serialized bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val out = StreamSerializableStream(byteOrder = byteOrder)
        // Writes exactly STEPS_COUNT values, so an instance is expected to hold ten steps to
        // produce the ten-byte form.
        out.serializeArray(_steps, STEPS_COUNT)
        return out.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as XDomEqSteps
        // Arrays compare by identity by default, so the element-wise check is what makes two
        // instances with equal steps equal.
        if (!steps.contentEquals(other.steps)) return false

        return true
    }

    /**
     * Matches the element-wise equals; hashing the array reference would break hashed collections.
     */
    override fun hashCode(): Int = steps.contentHashCode()

    override fun toString(): String {
        return "XDomEqSteps(steps=${steps.contentToString()})"
    }

    companion object {
        /**
         * One signed byte per step, so ten steps give ten bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 10
        const val STEPS_COUNT = 10
        /**
         * Deserializes an instance of this structure from the given bytes.
         *
         * @param bytes The bytes to deserialize.
         * @param byteOrder The byte order of the given [\p bytes].
         * @returns The deserialized instance.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): XDomEqSteps {
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            return XDomEqSteps(
                steps = SInt8.deserializeArrayFrom(deserializer, STEPS_COUNT).get()
            )
        }
        /**
         * Deserializes an array of instances of this structure from the given bytes.
         *
         * @param bytes The bytes to deserialize.
         * @param count The count of instances in the given byte stream.
         * @param byteOrder The byte order of the given [\p bytes].
         * @returns The deserialized instances.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<XDomEqSteps> {
            val collection = mutableListOf<XDomEqSteps>()
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each instance takes a fixed slice of SERIALIZED_BYTE_COUNT bytes, so three
                // instances consume thirty bytes in order.
                val bytes = deserializer.getBytes(XDomEqSteps.SERIALIZED_BYTE_COUNT)
                collection.add(XDomEqSteps.deserializeFrom(bytes, byteOrder))
            }
            return collection.toTypedArray()
        }
    }
}
