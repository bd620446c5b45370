/*
 * Converts a lock request entry to and from a fixed two-byte wire form. The first byte holds the
 * lock action value and the second holds the fail flag. The constructor wraps both properties in
 * byte-sized wrappers, which serialize writes through a stream. deserializeFrom reads them back in
 * the same order, and deserializeArrayFrom splits a buffer into consecutive two-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Contains information about the locks to be granted by the server
 */
@Serializable
public data class ServerLockAction(
    /**
     * Defines the type of the action triggered by a lock request
     */
    public val lockAction: LockActionType,
    /**
     * Defines if whole lock shall fail if the server shall not grant this lock
     */
    public val failIfNotGranted: Boolean,
) : StructureType {
    /**
     * The wrappers are built once at construction and marked transient, so kotlinx serialization
     * sees only the two constructor properties.
     */
    @Transient
    private val _lockAction: Enum8 = Enum8(lockAction.value)

    @Transient
    private val _failIfNotGranted: Bool8 = Bool8(failIfNotGranted)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)

        // The write order must match the read order in deserializeFrom: action first, then flag.
        stream.serialize(_lockAction)
        stream.serialize(_failIfNotGranted)
        return stream.bytes
    }

    public companion object {
        /**
         * One byte per field; deserializeArrayFrom uses this as the record stride.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ServerLockAction {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val lockAction: LockActionType = LockActionType.createFromValue(Enum8.deserializeFrom(stream).get())
            val failIfNotGranted: Boolean = Bool8.deserializeFrom(stream).get()
            return ServerLockAction(
                lockAction = lockAction,
                failIfNotGranted = failIfNotGranted)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ServerLockAction> {
            val array: MutableList<ServerLockAction> = mutableListOf()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // For example, count 3 reads bytes 0–1, 2–3 and 4–5, and each slice is decoded on its
            // own stream.
            for (i in 0 until count) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return array.toTypedArray()
        }
    }
}
