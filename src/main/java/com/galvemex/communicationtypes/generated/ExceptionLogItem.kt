/*
 * Converts an eleven-field exception record between a serializable data class and a fixed binary
 * layout. On construction, each value is wrapped in a wire type held in a transient property.
 * serialize writes those wrappers in declaration order through a StreamSerializableStream, and the
 * companion reads them back in the same order to rebuild the object. Arrays are decoded by cutting
 * the input into SERIALIZED_BYTE_COUNT-byte chunks and decoding each chunk on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ExceptionLogItem(
    val logItemSeqNr: Long,
    val bootCycleId: Long,
    val timeSinceBoot: Long,
    val bootLevel: Short,
    val taskId: Short,
    val osError: Short,
    val exception: ErrorCode,
    val dspErrorStatus: Long,
    val shannonSysErrorClass: Short,
    val shannonSysErrorCode: Short,
    val shannonSysErrorParam: Int
) : StructureType {

    // Wire representations used for the binary layout; not part of kotlinx serialization.
    @Transient
    private val _logItemSeqNr = UInt32(logItemSeqNr)
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)
    @Transient
    private val _timeSinceBoot = UInt32(timeSinceBoot)
    @Transient
    private val _bootLevel = UInt8(bootLevel)
    @Transient
    private val _taskId = UInt8(taskId)
    @Transient
    private val _osError = UInt8(osError)
    /**
     * The enum is carried by its numeric value: serialize writes ErrorCode.value, and
     * deserializeFrom maps the raw value back through ErrorCode.createFromValue.
     */
    @Transient
    private val _exception = Enum8(exception.value)
    @Transient
    private val _dspErrorStatus = UInt32(dspErrorStatus)
    @Transient
    private val _shannonSysErrorClass = UInt8(shannonSysErrorClass)
    @Transient
    private val _shannonSysErrorCode = UInt8(shannonSysErrorCode)
    @Transient
    private val _shannonSysErrorParam = UInt16(shannonSysErrorParam)

    /**
     * The order of these calls defines the wire layout and must match the read order in
     * deserializeFrom. Reordering, adding or removing a field in only one of the two places shifts
     * every later field. Callers must pass the byte order here, while both readers default to
     * little-endian.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_logItemSeqNr)
        serializer.serialize(_bootCycleId)
        serializer.serialize(_timeSinceBoot)
        serializer.serialize(_bootLevel)
        serializer.serialize(_taskId)
        serializer.serialize(_osError)
        serializer.serialize(_exception)
        serializer.serialize(_dspErrorStatus)
        serializer.serialize(_shannonSysErrorClass)
        serializer.serialize(_shannonSysErrorCode)
        serializer.serialize(_shannonSysErrorParam)
        return serializer.bytes
    }

    companion object {
        /**
         * This is the per-record stride used by deserializeArrayFrom. If each wrapper writes the
         * width its name states, the fields add up to 4+4+4+1+1+1+1+4+1+1+2 = 24. It must be
         * updated whenever a field is added, removed or resized.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 24
        /**
         * Every deserializeFrom call below advances the same stream, so their order must mirror
         * serialize exactly.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ExceptionLogItem {
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            val _logItemSeqNr = UInt32.deserializeFrom(deserializer)
            val _bootCycleId = UInt32.deserializeFrom(deserializer)
            val _timeSinceBoot = UInt32.deserializeFrom(deserializer)
            val _bootLevel = UInt8.deserializeFrom(deserializer)
            val _taskId = UInt8.deserializeFrom(deserializer)
            val _osError = UInt8.deserializeFrom(deserializer)
            val _exception = Enum8.deserializeFrom(deserializer)
            val _dspErrorStatus = UInt32.deserializeFrom(deserializer)
            val _shannonSysErrorClass = UInt8.deserializeFrom(deserializer)
            val _shannonSysErrorCode = UInt8.deserializeFrom(deserializer)
            val _shannonSysErrorParam = UInt16.deserializeFrom(deserializer)
            return ExceptionLogItem(
                logItemSeqNr = _logItemSeqNr.get(),
                bootCycleId = _bootCycleId.get(),
                timeSinceBoot = _timeSinceBoot.get(),
                bootLevel = _bootLevel.get(),
                taskId = _taskId.get(),
                osError = _osError.get(),
                exception = ErrorCode.createFromValue(_exception.get()),
                dspErrorStatus = _dspErrorStatus.get(),
                shannonSysErrorClass = _shannonSysErrorClass.get(),
                shannonSysErrorCode = _shannonSysErrorCode.get(),
                shannonSysErrorParam = _shannonSysErrorParam.get()
            )
        }

        /**
         * Decodes count consecutive records, and a count of zero returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ExceptionLogItem> {
            val result = mutableListOf<ExceptionLogItem>()
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record gets its own fixed-size chunk, so record i starts at offset i times
                // 24: for count 3 the records start at 0, 24 and 48.
                val elementBytes = deserializer.getBytes(SERIALIZED_BYTE_COUNT)
                val elementValue = deserializeFrom(elementBytes, byteOrder)
                result.add(elementValue)
            }
            // The elements keep their input order.
            return result.toTypedArray()
        }
    }
}
