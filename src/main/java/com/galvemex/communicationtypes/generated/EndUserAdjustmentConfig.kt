/*
 * Converts a pair of adjustment-control values to and from a fixed two-byte binary record.
 * serialize writes the two cached Enum8 wrappers into a stream in field order. deserializeFrom
 * reads two Enum8 values back in that same order and maps each through
 * EndUserAdjustmentControl.createFromValue. deserializeArrayFrom decodes a run of such records
 * from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class EndUserAdjustmentConfig(val supportedAdjustments: EndUserAdjustmentControl, val hdUiConfiguredAdjustments: EndUserAdjustmentControl): StructureType {
    /**
     * Built once at construction from each control's value; Transient keeps these wrappers out of
     * kotlinx serialization.
     */
    @Transient private val _supportedAdjustments = Enum8(supportedAdjustments.value)
    @Transient private val _hdUiConfiguredAdjustments = Enum8(hdUiConfiguredAdjustments.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder=byteOrder)

        // The write order must match the read order in deserializeFrom: supported first, then
        // configured.
        stream.serialize(_supportedAdjustments)
        stream.serialize(_hdUiConfiguredAdjustments)

        return stream.getBytes()
    }

    companion object {
        /**
         * The fixed record size that deserializeArrayFrom requests for each element.
         */
        public const val SERIALIZED_BYTE_COUNT = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EndUserAdjustmentConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val supportedAdjustments = EndUserAdjustmentControl.createFromValue(Enum8.deserializeFrom(stream).get())
            val hdUiConfiguredAdjustments = EndUserAdjustmentControl.createFromValue(Enum8.deserializeFrom(stream).get())

            return EndUserAdjustmentConfig(supportedAdjustments, hdUiConfiguredAdjustments)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EndUserAdjustmentConfig> {
            val results = mutableListOf<EndUserAdjustmentConfig>()
            val temporaryStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0..<count) {
                // Each pass asks the shared stream for SERIALIZED_BYTE_COUNT bytes and decodes
                // them as one record. With a count of 0 the loop never runs and an empty array is
                // returned.
                results += deserializeFrom(temporaryStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return results.toTypedArray()
        }

    }
}
