/*
 * Carries a binaural and a monaural coherence estimate as Q0_15 values and converts them to and
 * from bytes. serialize writes the two raw SInt16 values, binaural first, in the caller's byte
 * order. deserializeFrom reads them back in that same order and defaults to little-endian.
 * deserializeArrayFrom splits a buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_15
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PrinceDp1SbfCoherence (
val binauralCoherenceEstimate : Q0_15,
val monauralCoherenceEstimate : Q0_15,
)
: StructureType
{

// These raw values are taken once at construction and marked transient so kotlinx serialization
// skips them; serialize reads them.
@Transient
private val _binauralCoherenceEstimate : SInt16 = binauralCoherenceEstimate.rawValue
@Transient
private val _monauralCoherenceEstimate : SInt16 = monauralCoherenceEstimate.rawValue
override fun serialize (byteOrder : ByteOrder) : Array<Byte> {
val stream = StreamSerializableStream (byteOrder = byteOrder)
stream.serialize (_binauralCoherenceEstimate)
stream.serialize (_monauralCoherenceEstimate)
return stream.getBytes()
}

companion object {
    const val SERIALIZED_BYTE_COUNT = 4
    fun deserializeFrom (bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PrinceDp1SbfCoherence {
        val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
        return PrinceDp1SbfCoherence(
            Q0_15(SInt16.deserializeFrom (stream)),
            Q0_15(SInt16.deserializeFrom (stream)),
        )
    }
     fun deserializeArrayFrom (bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PrinceDp1SbfCoherence> {
        val list = mutableListOf<PrinceDp1SbfCoherence>()
        val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
        for (i in 0..<count) {
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
            // count 3 decodes bytes 0–3, 4–7 and 8–11, and count 0 gives an empty array.
            list.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
        }
        return list.toTypedArray()
    }
}
}
