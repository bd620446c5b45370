/*
 * Holds one start-NRI command (two electrodes, amplitude, polarity, iteration count, gain) and
 * converts it to and from a fixed-length byte record. Construction wraps each field in a wire
 * type, serialize writes those wrappers in declaration order, and deserializeFrom reads them back
 * in that order through each enum's createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress("MagicNumber")
@Serializable
data class StartNriAction(
    val stimulatingElectrode: IcsElectrode,
    val recordingElectrode: IcsElectrode,
    val amplitude: Int,
    val polarity: BiphasicPulseType,
    val iterations: Short,
    val gain: NriAmplifierGain
) : StructureType {
    companion object {
        /**
         * Must equal the summed wire width of the six fields, because deserializeArrayFrom
         * advances through the buffer in steps of this size.
         */
        const val SERIALIZED_BYTE_COUNT = 7

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): StartNriAction {
            // One stream is read sequentially, so this read order must match the write order in
            // serialize.
            val stream = StreamSerializableStream(bytes, byteOrder)

            return StartNriAction(
                stimulatingElectrode = IcsElectrode.createFromValue(Enum8.deserializeFrom(stream).get()),
                recordingElectrode = IcsElectrode.createFromValue(Enum8.deserializeFrom(stream).get()),
                amplitude = UInt16.deserializeFrom(stream).get(),
                polarity = BiphasicPulseType.createFromValue(Enum8.deserializeFrom(stream).get()),
                iterations = UInt8.deserializeFrom(stream).get(),
                gain = NriAmplifierGain.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<StartNriAction> = mutableListOf<StartNriAction>().apply {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each record is decoded from its own slice, so record i starts at offset 7 * i; a
            // count of 3 consumes 21 bytes, and a count of 0 returns an empty array.
            repeat(count) {
                add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()
    }

    // Wire representations written by serialize()
    @Transient
    private val _stimulatingElectrode = Enum8(stimulatingElectrode.value)

    /**
     * Marked Transient so kotlinx.serialization encodes only the constructor properties; these
     * wrappers are rebuilt from them on construction.
     */
    @Transient
    private val _recordingElectrode = Enum8(recordingElectrode.value)

    @Transient
    private val _amplitude = UInt16(amplitude)

    @Transient
    private val _polarity = Enum8(polarity.value)

    @Transient
    private val _iterations = UInt8(iterations)

    @Transient
    private val _gain = Enum8(gain.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            // Reordering these calls breaks round-tripping through deserializeFrom.
            serialize(_stimulatingElectrode)
            serialize(_recordingElectrode)
            serialize(_amplitude)
            serialize(_polarity)
            serialize(_iterations)
            serialize(_gain)
        }.bytes
}
