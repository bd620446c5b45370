/*
 * Holds a remote device identifier as an array of Short values and converts it to and from bytes
 * through StreamSerializableStream. Each value is wrapped as UInt8 for writing, the identifier is
 * written as REMOTE_DEVICE_ID_COUNT elements, and the companion reads either one identifier or a
 * run of fixed-size identifiers from a single byte array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MyRemoteDeviceId (
    val remoteDeviceId: Array<Short>,
)

    : StructureType
{
    // Built once at construction by mapping each Short to UInt8 and kept out of
    // kotlinx.serialization by @Transient, so serialize writes the values as they were when the
    // object was made.
    @Transient
    private val _remoteDeviceId: Array<UInt8> = remoteDeviceId.map { UInt8(it) }.toTypedArray()

    init {
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Passes the fixed REMOTE_DEVICE_ID_COUNT (8) rather than the array's own size.
        stream.serializeArray(_remoteDeviceId, REMOTE_DEVICE_ID_COUNT)
        return stream.getBytes()
    }

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyRemoteDeviceId

        if (!remoteDeviceId.contentEquals(other.remoteDeviceId)) return false

        return true
    }

    // Uses contentHashCode to agree with the content comparison in equals, so equal identifiers
    // hash alike.
    override fun hashCode(): Int {
        return remoteDeviceId.contentHashCode()
    }

    companion object {
        const val REMOTE_DEVICE_ID_COUNT = 8
        /**
         * Matches REMOTE_DEVICE_ID_COUNT at one byte per element; deserializeArrayFrom uses it as
         * the stride between identifiers.
         */
        const val SERIALIZED_BYTE_COUNT = 8

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MyRemoteDeviceId {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Reads exactly REMOTE_DEVICE_ID_COUNT elements and turns them back into an
            // Array<Short> through the imported get extension.
            val remoteDeviceId = UInt8.deserializeArrayFrom(stream, REMOTE_DEVICE_ID_COUNT).get()
            return MyRemoteDeviceId(
                remoteDeviceId = remoteDeviceId,
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MyRemoteDeviceId> {
            val values = mutableListOf<MyRemoteDeviceId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 2, the first pass takes bytes 0 to 7 and the second bytes 8 to 15, each
            // slice decoded on its own.
            for (i in 0 until count) {
                val nextValueBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                values.add(deserializeFrom(nextValueBytes, byteOrder))
            }
            return values.toTypedArray()
        }
    }
}
