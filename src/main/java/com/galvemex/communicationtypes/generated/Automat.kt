/*
 * Converts an Automat, made of a type and a scenario foreign key, to and from bytes in a chosen
 * byte order, writing the type first and the key second. The companion object reads one record, or
 * a packed run of records, in that same order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Defines a single Automat.
 */
@Serializable
public data class Automat(
    /** Automat type. */
    public val automatType: AutomatType,
    /** Foreign key to the scenario. */
    public val scenarioForeignKey: ForeignKey
) : StructureType {

    @Transient
    private val _automatType = Enum8(automatType.value)

    @Transient
    private val _scenarioForeignKey = scenarioForeignKey.rawValue


    /**
     * The write order must match deserializeFrom, which reads the type byte first and the key
     * second.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        with(StreamSerializableStream(byteOrder = byteOrder)) {
            serialize(_automatType)
            serialize(_scenarioForeignKey)
            return bytes
        }
    }

    public companion object {

        /**
         * One byte for the Enum8 type plus one for the UInt8 key, and deserializeArrayFrom uses it
         * as each record's stride.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Automat {
            with(StreamSerializableStream(bytes, byteOrder)) {
                return Automat(
                    automatType = AutomatType.createFromValue(Enum8.deserializeFrom(this).get()),
                    scenarioForeignKey = ForeignKey(UInt8.deserializeFrom(this))
                )
            }
        }
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Automat> {
            val result = mutableListOf<Automat>()
            with(StreamSerializableStream(bytes, byteOrder)) {
                repeat(count) {
                    // Each record is cut as SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                    // a count of 3 reads bytes 0 through 5.
                    result.add(deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }

            return result.toTypedArray()
        }
    }
}
