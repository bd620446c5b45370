package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Statistic information about ambient classification in the given time interval.
 *
 * @property classSpeechInQuiet Percentage of time classified as "speech in quiet".
 * @property classQuiet Percentage of time classified as "quiet".
 * @property classSpeechInNoise Percentage of time classified as "speech in noise".
 * @property classNoise Percentage of time classified as "noise".
 * @property classReverberantSpeech Percentage of time classified as "reverberant speech".
 * @property classInCar Percentage of time classified as "in car".
 * @property classMusic Percentage of time classified as "music".
 * @property inputLevel Average input level in 1 dB resolution.
 */
@Serializable
data class IntervalLoggingAmbientClassification(
    val classSpeechInQuiet: Short,
    val classQuiet: Short,
    val classSpeechInNoise: Short,
    val classNoise: Short,
    val classReverberantSpeech: Short,
    val classInCar: Short,
    val classMusic: Short,
    val inputLevel: Short
    ): StructureType {

    /** @suppress */
    @Transient
    private val _classSpeechInQuiet = UInt8(classSpeechInQuiet)

    /** @suppress */
    @Transient
    private val _classQuiet = UInt8(classQuiet)

    /** @suppress */
    @Transient
    private val _classSpeechInNoise = UInt8(classSpeechInNoise)

    /** @suppress */
    @Transient
    private val _classNoise = UInt8(classNoise)

    /** @suppress */
    @Transient
    private val _classReverberantSpeech = UInt8(classReverberantSpeech)

    /** @suppress */
    @Transient
    private val _classInCar = UInt8(classInCar)

    /** @suppress */
    @Transient
    private val _classMusic = UInt8(classMusic)

    /** @suppress */
    @Transient
    private val _inputLevel = UInt8(inputLevel)

    /**
     * Get [ByteArray] serialization of this instance.
     *
     * @param byteOrder Byte order to use for serialization (default is [ByteOrder.LITTLE_ENDIAN]).
     * @return Serialized data as [ByteArray].
     */
    /** @suppress */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // With single-byte fields the byte order has no effect on the output, but it is still
        // passed through to the stream.
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The write order is the wire layout: eight single-byte fields, speech in quiet first and
        // input level last, which gives the 8 bytes counted by SERIALIZED_BYTE_COUNT.
        stream.serialize(this._classSpeechInQuiet)
        stream.serialize(this._classQuiet)
        stream.serialize(this._classSpeechInNoise)
        stream.serialize(this._classNoise)
        stream.serialize(this._classReverberantSpeech)
        stream.serialize(this._classInCar)
        stream.serialize(this._classMusic)
        stream.serialize(this._inputLevel)

        return stream.bytes
    }

    companion object {

        /** @suppress */
        const val SERIALIZED_BYTE_COUNT = 8

        /**
         * Get instance deserialized from [ByteArray].
         *
         * @param bytes Bytes to deserialize.
         * @param byteOrder Corresponding byte order used for deserialization (default is [ByteOrder.LITTLE_ENDIAN]).
         * @throws IndexOutOfBoundsException if not enough bytes are available within the given data to deserialize.
         * @return New instance deserialized from [ByteArray].
         */
        /** @suppress */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingAmbientClassification {
            // Reading starts at the first byte of the array, and any bytes after the eighth are
            // ignored.
            val stream = StreamSerializableStream(bytes, byteOrder)

            // The fields are read in the same order serialize writes them, one byte each; changing
            // the order here without changing it there would swap the percentages on a round trip.
            val classSpeechInQuiet = UInt8.deserializeFrom(stream).get()
            val classQuiet = UInt8.deserializeFrom(stream).get()
            val classSpeechInNoise = UInt8.deserializeFrom(stream).get()
            val classNoise = UInt8.deserializeFrom(stream).get()
            val classReverberantSpeech = UInt8.deserializeFrom(stream).get()
            val classInCar = UInt8.deserializeFrom(stream).get()
            val classMusic = UInt8.deserializeFrom(stream).get()
            // inputLevel is stored as an unsigned byte like the percentages, so a value read back
            // here is never negative.
            val inputLevel = UInt8.deserializeFrom(stream).get()

            return IntervalLoggingAmbientClassification(
                classSpeechInQuiet = classSpeechInQuiet,
                classQuiet = classQuiet,
                classSpeechInNoise = classSpeechInNoise,
                classNoise = classNoise,
                classReverberantSpeech = classReverberantSpeech,
                classInCar = classInCar,
                classMusic = classMusic,
                inputLevel = inputLevel,
            )
        }

        /**
         * Get array of instances deserialized from [ByteArray].
         *
         * @param bytes Bytes to deserialize.
         * @param count Number of instances to deserialize.
         * @param byteOrder Corresponding byte order used for deserialization (default is [ByteOrder.LITTLE_ENDIAN]).
         * @throws IndexOutOfBoundsException if not enough bytes are available within the given data to deserialize.
         * @return New array of instances deserialized from [ByteArray].
         */
        /** @suppress */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingAmbientClassification> {
            val list = mutableListOf<IntervalLoggingAmbientClassification>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each pass takes exactly SERIALIZED_BYTE_COUNT bytes from the shared stream and
                // decodes them as one instance, so instance n starts at byte n * 8; with count 3
                // the bytes at offsets 0, 8 and 16 are read. A count of zero or less returns an
                // empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            // The list keeps the order of the input data, so index n in the result is the nth
            // 8-byte record.
            return list.toTypedArray()
        }

    }

}
