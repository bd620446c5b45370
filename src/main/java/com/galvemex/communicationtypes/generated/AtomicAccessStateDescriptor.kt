/*
 * Packs an atomic access state and two 16-bit access ids into a fixed five-byte record and reads
 * such records back. The constructor values are wrapped once into Enum8 and UInt16 fields, which
 * are left out of kotlinx serialization. serialize writes these fields in declaration order, and
 * the deserializers read them in the same order from a stream in the given byte order, which
 * defaults to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The Atomic Access State Descriptor
 */
@Serializable
data class AtomicAccessStateDescriptor(
    val aaState: AtomicAccessState,
    val persistentAccessId: Int,
    val volatileAccessId: Int,
) : StructureType {

    @Transient
    private val _aaState = Enum8(aaState.value)

    @Transient
    private val _persistentAccessId = UInt16(persistentAccessId)

    @Transient
    private val _volatileAccessId = UInt16(volatileAccessId)

    override fun serialize(byteOrder: ByteOrder) = StreamSerializableStream(
        byteOrder = byteOrder,
    ).apply {
        // The write order here must match the read order in deserializeFrom.
        serialize(_aaState)
        serialize(_persistentAccessId)
        serialize(_volatileAccessId)
    }.getBytes()

    companion object {
        // Enum8 (1 byte) + two UInt16 (2 bytes each)
        const val SERIALIZED_BYTE_COUNT = 5

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) = StreamSerializableStream(bytes, byteOrder).run {
            // Arguments are evaluated left to right, so each deserializeFrom call consumes the
            // next bytes of the same stream; a state code other than 0 or 1 throws.
            AtomicAccessStateDescriptor(
                AtomicAccessState.createFromValue(Enum8.deserializeFrom(this).get()),
                UInt16.deserializeFrom(this).get(),
                UInt16.deserializeFrom(this).get()
            )
        }

        @Suppress("UNUSED")
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<AtomicAccessStateDescriptor> {
            val instances = mutableListOf<AtomicAccessStateDescriptor>()
            val theStream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream and
            // decodes them on their own, so records lie back to back.
            repeat(count) {
                instances.add(
                    deserializeFrom(
                        theStream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )
                )
            }
            return instances.toTypedArray()
        }
    }
}
