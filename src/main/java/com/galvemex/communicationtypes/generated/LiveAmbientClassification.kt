/*
 * Converts an eight-byte record of ambient classification values to and from bytes. Each field is
 * carried as one UInt8: deserializeFrom reads the fields in declaration order, and serialize
 * writes the matching UInt8 wrappers in the same order, so the two lists must stay in step.
 * deserializeArrayFrom splits a buffer into consecutive records and parses each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveAmbientClassification(
    val classSpeechInQuiet: Short,
    val classQuiet: Short,
    val classSpeechInNoise: Short,
    val classNoise: Short,
    val classReverberantSpeech: Short,
    val classInCar: Short,
    val classMusic: Short,
    val inputLevel: Short
): StructureType {
    companion object {
        /**
         * Matches the eight one-byte fields; deserializeArrayFrom uses it as the record stride, so
         * it must change whenever a field is added or retyped.
         */
        const val SERIALIZED_BYTE_COUNT = 8
        /**
         * Reads eight UInt8 values from the start of bytes and stores each one as a Short; bytes
         * after the first eight are not read.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) = StreamSerializableStream(bytes, byteOrder).run {
                            LiveAmbientClassification(
                    classSpeechInQuiet = UInt8.deserializeFrom(this).get(),
                    classQuiet = UInt8.deserializeFrom(this).get(),
                    classSpeechInNoise = UInt8.deserializeFrom(this).get(),
                    classNoise = UInt8.deserializeFrom(this).get(),
                    classReverberantSpeech = UInt8.deserializeFrom(this).get(),
                    classInCar = UInt8.deserializeFrom(this).get(),
                    classMusic = UInt8.deserializeFrom(this).get(),
                    inputLevel = UInt8.deserializeFrom(this).get()
                )
    }

    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveAmbientClassification> {
           val result = mutableListOf<LiveAmbientClassification>()

           StreamSerializableStream(bytes, byteOrder).run {
                for (_index in (0 until count)) {
                    // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream,
                    // so with count 3 the records come from bytes 0–7, 8–15 and 16–23; a count of
                    // 0 returns an empty array.
                    result.add(deserializeFrom(getBytes(LiveAmbientClassification.SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }

           return result.toTypedArray()
    }
}

    // Wire representations used by serialize(); not part of the serialized form.
    @Transient
    private val _classSpeechInQuiet = UInt8(classSpeechInQuiet)
    @Transient
    private val _classQuiet = UInt8(classQuiet)
    @Transient
    private val _classSpeechInNoise = UInt8(classSpeechInNoise)
    @Transient
    private val _classNoise = UInt8(classNoise)
    @Transient
    private val _classReverberantSpeech = UInt8(classReverberantSpeech)
    @Transient
    private val _classInCar = UInt8(classInCar)
    @Transient
    private val _classMusic = UInt8(classMusic)
    @Transient
    private val _inputLevel = UInt8(inputLevel)

    /**
     * A new stream is filled field by field, in the order deserializeFrom reads them, and its
     * bytes are returned.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_classSpeechInQuiet)
            serialize(_classQuiet)
            serialize(_classSpeechInNoise)
            serialize(_classNoise)
            serialize(_classReverberantSpeech)
            serialize(_classInCar)
            serialize(_classMusic)
            serialize(_inputLevel)
    }.bytes
}
