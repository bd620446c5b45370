/*
 * Converts an auto acclimatization setup between its typed fields and a fixed-size byte form. At
 * construction, each field is turned into a wire value and held in a transient property. serialize
 * writes those values into a stream in field order. The companion reads them back in the same
 * order: one Bool8, then three SInt16 values. Arrays are decoded by cutting the buffer into
 * SERIALIZED_BYTE_COUNT-byte chunks.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.AcclimatizationSpeed
import com.galvemex.communicationtypes.semantictypes.InputGainOffsetScaling
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Auto acclimatization setup. Defines the speed and the range of the automatic acclimatization.
 */
@Serializable
data class AutoAcclimatizationSetup(

    /** Indicates if automatic acclimatization is activated. */
    val automaticAcclimatizationEnabled: Boolean,

    /** Selects the speed of the automatic gain acclimatization by the extent of the linear scaling */
    val acclimatizationScalingPerHour: AcclimatizationSpeed,

    /** Start of the automatic acclimatization. */
    val inputGainOffsetScalingStart: InputGainOffsetScaling,

    /** End of the automatic acclimatization. */
    val inputGainOffsetScalingEnd: InputGainOffsetScaling

) : StructureType {

    /**
     * Marked transient so kotlinx serialization encodes only the four constructor properties and
     * skips these derived copies, which are computed once per instance.
     */
    @Transient
    private val _automaticAcclimatizationEnabled = Bool8(automaticAcclimatizationEnabled)

    @Transient
    private val _acclimatizationScalingPerHour = acclimatizationScalingPerHour.rawValue

    @Transient
    private val _inputGainOffsetScalingStart = inputGainOffsetScalingStart.rawValue

    @Transient
    private val _inputGainOffsetScalingEnd = inputGainOffsetScalingEnd.rawValue

    /**
     * The order of these four writes defines the byte layout and must match the read order in
     * deserializeFrom, or fields land in the wrong slots.
     */
    override fun serialize(byteOrder: ByteOrder) = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(_automaticAcclimatizationEnabled)
        serialize(_acclimatizationScalingPerHour)
        serialize(_inputGainOffsetScalingStart)
        serialize(_inputGainOffsetScalingEnd)
    }.bytes

    companion object {
        /** Size of one serialized structure in bytes. */
        const val SERIALIZED_BYTE_COUNT = 7

        /**
         * Each SInt16.deserializeFrom and Bool8.deserializeFrom call advances the shared stream,
         * so the argument order here sets which bytes feed which field.
         */
        fun deserializeFrom(
            bytes: Array<kotlin.Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): AutoAcclimatizationSetup {
            return StreamSerializableStream(bytes, byteOrder).run {
                AutoAcclimatizationSetup(
                    automaticAcclimatizationEnabled = Bool8.deserializeFrom(this).get(),
                    acclimatizationScalingPerHour = AcclimatizationSpeed(SInt16.deserializeFrom(this)),
                    inputGainOffsetScalingStart = InputGainOffsetScaling(SInt16.deserializeFrom(this)),
                    inputGainOffsetScalingEnd = InputGainOffsetScaling(SInt16.deserializeFrom(this)),
                )
            }
        }

        fun deserializeArrayFrom(
            bytes: Array<kotlin.Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<AutoAcclimatizationSetup> {
            val deserializedStructures = mutableListOf<AutoAcclimatizationSetup>()

            StreamSerializableStream(bytes, byteOrder).apply {
                // Each structure gets its own chunk from getBytes, so count 3 decodes bytes 0–6,
                // 7–13 and 14–20; with count 0 nothing is read.
                repeat(count) { deserializedStructures.add(deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            }

            // Elements keep the order in which they appear in the buffer.
            return deserializedStructures.toTypedArray()
        }
    }
}
