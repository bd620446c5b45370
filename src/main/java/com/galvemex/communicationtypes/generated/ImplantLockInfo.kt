/*
 * Holds an implant's lock state and unlock count, and converts them to and from a fixed-length
 * byte record. When an instance is constructed, the two public values are wrapped in Enum8 and
 * UInt32 holders. serialize writes these holders in that order into a stream. The companion reads
 * the two fields back in the same order, so the write and read sequences must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The implant lock info object aggregates the information regarding the implant's lock state.
 * Following elements are included:
 * - implantLockState: Indicates whether the device is locked or not
 * - unlockCount: Number of unlock attempts with the current lock burst
 */
@Serializable
public data class ImplantLockInfo(
    /** Indicates whether the device is locked or not. */
    public val implantLockState: ImplantLockState,
    /** Number of unlock attempts with the current lock burst. */
    public val unlockCount: Long,
) : StructureType {
    /**
     * The caller chooses the byte order here, while the decoders default to little-endian, so a
     * round trip only matches when both sides use the same order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_implantLockState)

        stream.serialize(_unlockCount)

        return stream.getBytes()
    }

    /**
     * Built once at construction and marked Transient, so kotlinx serialization leaves it out and
     * only the public properties appear in that form.
     */
    @Transient
    private val _implantLockState: Enum8 =
        Enum8(value = implantLockState.value)

    @Transient
    private val _unlockCount: UInt32 =
        UInt32(value = unlockCount)

    public companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): ImplantLockInfo {
            val serializedStream =
                StreamSerializableStream(bytes = bytes, byteOrder)

            val implantLockState: ImplantLockState =
                ImplantLockState
                    .createFromValue(
                        value =
                            Enum8
                                .deserializeFrom(serializedStream)
                                .get(),
                    )

            // Read after the lock state because serialize writes the count second.
            val unlockCount: Long =
                UInt32
                    .deserializeFrom(serializedStream)
                    .get()

            return ImplantLockInfo(
                implantLockState = implantLockState,
                unlockCount = unlockCount,
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ImplantLockInfo> {
            val items: MutableList<ImplantLockInfo> = mutableListOf()
            val serializedStream =
                StreamSerializableStream(bytes = bytes, byteOrder)

            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so a
            // count of 3 uses bytes 0 to 14, and a count of 0 returns an empty array.
            for (i in 0 until count) {
                val item =
                    ImplantLockInfo.deserializeFrom(
                        bytes =
                            serializedStream
                                .getBytes(ImplantLockInfo.SERIALIZED_BYTE_COUNT),
                        byteOrder,
                    )
                items.add(element = item)
            }

            return items.toTypedArray()
        }

        // Must equal the bytes serialize writes for one record, because deserializeArrayFrom
        // slices records by this length.
        public const val SERIALIZED_BYTE_COUNT: Int = 5
    }
}
