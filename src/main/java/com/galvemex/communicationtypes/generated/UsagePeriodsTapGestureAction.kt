/*
 * Converts a record of eleven integer settings to and from a binary layout of eleven 16-bit
 * fields. Each constructor value is wrapped in a UInt16 when the object is built. serialize writes
 * these wrappers in declaration order, and deserializeFrom reads them back positionally in that
 * same order. The layout carries no field tags, so the order of constructor parameters, writes and
 * reads must stay in step. deserializeArrayFrom cuts a buffer into fixed 22-byte slices and
 * decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress(
    "RedundantUnsignedCast",
    "MemberVisibilityCanBePrivate",
    "SpellCheckingInspection",
    "unused",
    "CanBeParameter",
    "PropertyName",
    "ConstPropertyName",
    "TopLevelPropertyNaming"
)
/**
 * kotlinx serialization sees only the eleven Int properties, while the binary form comes from
 * StructureType.serialize.
 */
@Serializable
data class UsagePeriodsTapGestureAction(val voiceAssistantInAcousticProgram: Int, val voiceAssistantInMediaStreaming: Int, val voiceAssistantInA2DPStreaming: Int, val voiceAssistantInRogerStreaming: Int, val voiceAssistantInAirMicStreaming: Int, val pauseResumeInMediaStreaming: Int, val pauseResumeInA2DPStreaming: Int, val pauseResumeInRogerStreaming: Int, val pauseResumeInAirMicStreaming: Int, val acceptPendingPhoneCall: Int, val endActivePhoneCall: Int) : StructureType {
    // Binary wire representation; excluded from the kotlinx serial form.
    @Transient
    private val _voiceAssistantInAcousticProgram = UInt16(voiceAssistantInAcousticProgram)
    @Transient
    private val _voiceAssistantInMediaStreaming = UInt16(voiceAssistantInMediaStreaming)
    @Transient
    private val _voiceAssistantInA2DPStreaming = UInt16(voiceAssistantInA2DPStreaming)
    @Transient
    private val _voiceAssistantInRogerStreaming = UInt16(voiceAssistantInRogerStreaming)
    @Transient
    private val _voiceAssistantInAirMicStreaming = UInt16(voiceAssistantInAirMicStreaming)
    @Transient
    private val _pauseResumeInMediaStreaming = UInt16(pauseResumeInMediaStreaming)
    @Transient
    private val _pauseResumeInA2DPStreaming = UInt16(pauseResumeInA2DPStreaming)
    @Transient
    private val _pauseResumeInRogerStreaming = UInt16(pauseResumeInRogerStreaming)
    @Transient
    private val _pauseResumeInAirMicStreaming = UInt16(pauseResumeInAirMicStreaming)
    @Transient
    private val _acceptPendingPhoneCall = UInt16(acceptPendingPhoneCall)
    @Transient
    private val _endActivePhoneCall = UInt16(endActivePhoneCall)

    /**
     * Fields are written in constructor order through one stream using the given byteOrder. With
     * eleven 16-bit fields, the result is 22 bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_voiceAssistantInAcousticProgram)
        stream.serialize(_voiceAssistantInMediaStreaming)
        stream.serialize(_voiceAssistantInA2DPStreaming)
        stream.serialize(_voiceAssistantInRogerStreaming)
        stream.serialize(_voiceAssistantInAirMicStreaming)
        stream.serialize(_pauseResumeInMediaStreaming)
        stream.serialize(_pauseResumeInA2DPStreaming)
        stream.serialize(_pauseResumeInRogerStreaming)
        stream.serialize(_pauseResumeInAirMicStreaming)
        stream.serialize(_acceptPendingPhoneCall)
        stream.serialize(_endActivePhoneCall)

        return stream.bytes
    }

    companion object {
        /**
         * Eleven fields times two bytes each gives 22. This matches the slice size used in
         * deserializeArrayFrom.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 22

        /**
         * Each UInt16 read advances the shared stream, so argument position decides which property
         * a value lands in. The default order is little-endian, so callers holding big-endian data
         * must pass byteOrder explicitly.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriodsTapGestureAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return UsagePeriodsTapGestureAction(
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get(),
                UInt16.deserializeFrom(stream).get()
            )
        }

        /**
         * Records are packed back to back, so record i starts at byte i*22. For example, count 3
         * consumes bytes 0 through 65. A count of 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsagePeriodsTapGestureAction> {
            val results = arrayListOf<UsagePeriodsTapGestureAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0..<count) {
                // Each 22-byte slice is decoded by its own stream inside deserializeFrom, using
                // the same byteOrder as the outer stream.
                results.add(deserializeFrom(stream.getBytes(22), byteOrder))
            }

            return results.toTypedArray()
        }
    }
}
