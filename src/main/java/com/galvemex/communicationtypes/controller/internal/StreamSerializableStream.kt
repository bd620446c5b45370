/*
 * Holds one byte buffer that grows at its end through put and is read forward from a cursor
 * through getBytes(Int). Writing hands the stream to each element's own serialize method. Only
 * reads move the cursor, and the byte order is passed on for decoding.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

class StreamSerializableStream(bytes: Array<Byte> = arrayOf(), internal val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) {
    private var buffer = bytes.toByteArray()
    /**
     * This is the index of the next unread byte, and appends never move it.
     */
    private var readPosition = 0

    @get:JvmName("allBytes")
    val bytes: Array<Byte>
        get() {
            return buffer.toTypedArray()
        }

    fun <T : StreamSerializable> serializeArray(types: Array<T>, count: Int) {
        // Only the first count elements are written, so 5 items with a count of 3 write items 0 to
        // 2.
        if (count > types.size) {
            throw Exception("Failed to serialize array, reason: count is larger that types size")
        }

        serializeArray(types.sliceArray(0 until count))
    }

    fun <T : StreamSerializable> serializeArray(types: Array<T>) {
        types.forEach { serialize(it) }
    }

    fun <T : StreamSerializable> serialize(type: T) {
        type.serialize(this)
    }

    /** All bytes written so far, the same as [bytes]. */
    fun getBytes(): Array<Byte> = bytes

    fun put(bytes: Array<Byte>) {
        // Each call builds a new, longer array.
        buffer += bytes.toByteArray()
    }

    fun getBytes(sizeBytes: Int): Array<Byte> {
        val remainingBytes = buffer.size - readPosition
        // With 10 bytes and the cursor at 8, 2 bytes remain, so a request for 4 throws and leaves
        // the cursor where it was.
        if (sizeBytes > remainingBytes) {
            throw IllegalArgumentException()
        }
        val returnBytes = buffer.slice(readPosition until readPosition + sizeBytes)
        readPosition += sizeBytes
        return returnBytes.toTypedArray()
    }
}
