/*
 * Holds two Long counters, rxSuccess and rxLost, and converts them to and from a fixed binary
 * layout of SERIALIZED_BYTE_COUNT bytes through StreamSerializableStream. The constructor wraps
 * each value in UInt32 once. serialize writes those wrappers in declaration order, and
 * deserializeFrom reads them back in the same order. deserializeArrayFrom cuts a buffer into
 * fixed-size slices and decodes each slice with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class SbpCtrlDataRxStatistics(
    val rxSuccess: kotlin.Long,
    val rxLost: kotlin.Long
) : com.galvemex.communicationtypes.controller.StructureType {

    // Wire representations used for binary serialization only
    @kotlinx.serialization.Transient
    private val _rxSuccess: com.galvemex.communicationtypes.controller.internal.UInt32 = com.galvemex.communicationtypes.controller.internal.UInt32(rxSuccess)

    /**
     * Transient keeps these wrappers out of kotlinx.serialization formats, which carry only the
     * two Long properties.
     */
    @kotlinx.serialization.Transient
    private val _rxLost: com.galvemex.communicationtypes.controller.internal.UInt32 = com.galvemex.communicationtypes.controller.internal.UInt32(rxLost)

    override fun serialize(
        byteOrder: com.galvemex.communicationtypes.controller.ByteOrder
    ): Array<kotlin.Byte> {
        val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        // This field order must match the read order in deserializeFrom, or a round trip swaps the
        // two counters.
        stream.serialize(_rxSuccess)
        stream.serialize(_rxLost)
        return stream.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 8

        fun deserializeFrom(
            bytes: Array<kotlin.Byte>,
            byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
        ): SbpCtrlDataRxStatistics {
            // Reading defaults to little-endian, while serialize takes no default, so callers must
            // pass the same order on both sides.
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            val rxSuccess = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get()
            val rxLost = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get()
            return SbpCtrlDataRxStatistics(rxSuccess, rxLost)
        }

        fun deserializeArrayFrom(
            bytes: Array<kotlin.Byte>,
            count: Int,
            byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
        ): Array<SbpCtrlDataRxStatistics> {
            val list = mutableListOf<SbpCtrlDataRxStatistics>()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            // A count of 0 gives the empty range 0..-1, so an empty array is returned.
            for (i in (0..count - 1)) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
