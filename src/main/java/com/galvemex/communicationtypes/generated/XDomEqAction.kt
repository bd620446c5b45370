/*
 * Models an action made of three values (silent, step, isAbsolute) and converts it to and from
 * bytes through StreamSerializableStream. Each value is wrapped once in a Bool8 or SInt8 at
 * construction. serialize writes those wrappers in field order, and deserializeFrom reads them
 * back in that same order, so the two must change together. deserializeArrayFrom cuts the input
 * into slices of SERIALIZED_BYTE_COUNT bytes and decodes each slice on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Suppress(
    "DataClassContainsFunctions",
    "RedundantSuppression",
    "SpellCheckingInspection",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE"
)
public data class XDomEqAction(
    val silent: Boolean,
    val step: Byte,
    val isAbsolute: Boolean,
) : StructureType {
    @Transient
    private val _silent: Bool8 = Bool8(silent)

    @Transient
    private val _step: SInt8 = SInt8(step)

    @Transient
    private val _isAbsolute: Bool8 = Bool8(isAbsolute)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = with(StreamSerializableStream(
        byteOrder = byteOrder)) {
        // The write order silent, step, isAbsolute is the byte layout, and deserializeFrom relies
        // on it.
        this.serialize(_silent)
        this.serialize(_step)
        this.serialize(_isAbsolute)

        return bytes
    }

    public companion object {
        /**
         * Length of one record as used to slice arrays; it has to match what serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                XDomEqAction = with(StreamSerializableStream(bytes, byteOrder)) {
            return XDomEqAction(
                Bool8.deserializeFrom(this).get(),
                SInt8.deserializeFrom(this).get(),
                Bool8.deserializeFrom(this).get()
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<XDomEqAction> {
            val ret = ArrayList<XDomEqAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next 3 bytes from the shared stream, so with count 2 the records
            // come from bytes 0–2 and 3–5; count 0 gives an empty array.
            for (i in 0 until count) {
                // The slice is decoded in a fresh stream of its own, which starts at the slice's
                // first byte.
                ret.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return ret.toTypedArray()
        }
    }
}
