/*
 * Holds a connection record and converts it to and from a binary layout. Each constructor value is
 * wrapped once in a wire type, and these wrappers are kept in transient fields so that kotlinx
 * serialization skips them. serialize writes the wrappers into a stream with the chosen byte
 * order. The companion reads them back in the same sequence. deserializeArrayFrom cuts a buffer
 * into consecutive records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Connection(
    val clientId: Long,
    val serverLockTimeOut: Int,
    val atomicAccessTimeOut: Int,
    val confidentialityLevel: ConfidentialityLevel,
    val integrityLevel: IntegrityLevel
) : StructureType {
    /**
     * These wrappers are built when the object is constructed and are never changed afterwards;
     * serialize writes them rather than the public properties.
     */
    @Transient
    private val _clientId: UInt32 = UInt32(clientId)

    @Transient
    private val _serverLockTimeOut: UInt16 = UInt16(serverLockTimeOut)

    @Transient
    private val _atomicAccessTimeOut: UInt16 = UInt16(atomicAccessTimeOut)

    @Transient
    private val _confidentialityLevel: Enum8 = Enum8(confidentialityLevel.value)

    @Transient
    private val _integrityLevel: Enum8 = Enum8(integrityLevel.value)

    /**
     * The write order here must match the read order in deserializeFrom, or a round trip will swap
     * fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_clientId)
        stream.serialize(_serverLockTimeOut)
        stream.serialize(_atomicAccessTimeOut)
        stream.serialize(_confidentialityLevel)
        stream.serialize(_integrityLevel)
        return stream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 10

        /**
         * The stream advances after each read, so the calls must stay in the order serialize uses;
         * enum codes are mapped back through createFromValue.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Connection {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val clientId: Long = UInt32.deserializeFrom(stream).get()
            val serverLockTimeOut: Int = UInt16.deserializeFrom(stream).get()
            val atomicAccessTimeOut: Int = UInt16.deserializeFrom(stream).get()
            val confidentialityLevel: ConfidentialityLevel = ConfidentialityLevel.createFromValue(Enum8.deserializeFrom(stream).get())
            val integrityLevel: IntegrityLevel = IntegrityLevel.createFromValue(Enum8.deserializeFrom(stream).get())
            return Connection(clientId, serverLockTimeOut, atomicAccessTimeOut, confidentialityLevel, integrityLevel)
        }

        /**
         * Each record takes the next 10 bytes, for example count 3 reads 0–9, 10–19, 20–29; count
         * 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Connection> {
            val list: MutableList<Connection> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (num in 0..<count) {
                list.add(Connection.deserializeFrom(stream.getBytes(10), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
