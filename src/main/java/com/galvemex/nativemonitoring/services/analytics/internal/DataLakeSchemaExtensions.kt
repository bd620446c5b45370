/*
 * Turns analytics device-object readouts into data lake records and serializes them as JSON. A
 * caller passes a list of AnalyticsArrayDeviceObject to toDataLakeSchema, and the list's
 * deviceObjectId picks one of three builders: event log table, exception log or exception log
 * blob. Each builder stamps the context id, the readout time and a fixed schemaId onto a table
 * built from the list. The table builders flatten each device object's content into entries,
 * number them from that object's startSequenceNumber, and map device enums to data lake enum
 * constants. toDataLakeJson then encodes the wrapped record under its schemaId key, and no state
 * is kept between calls.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.ErrorCode
import com.galvemex.communicationtypes.generated.EventLogEntry
import com.galvemex.communicationtypes.generated.EventLogTableDeviceObject
import com.galvemex.communicationtypes.generated.EventLogType
import com.galvemex.communicationtypes.generated.ExceptionLogBlobDeviceObject
import com.galvemex.communicationtypes.generated.ExceptionLogDeviceObject
import com.galvemex.communicationtypes.generated.ExceptionLogItem
import com.galvemex.communicationtypes.generated.LogBlobChunk
import com.galvemex.datalake.client.infrastructure.Serializer
import com.galvemex.datalake.client.models.ComponentsHearingDeviceEventLogTable013
import com.galvemex.datalake.client.models.ComponentsHearingDeviceEventLogTable013EventLogTableEntry
import com.galvemex.datalake.client.models.ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogBlobTable010
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntry
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntryExceptionLogBlobTableEntryData
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogTable012
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntry
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringEventLogTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringExceptionLogBlobTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringExceptionLogTable010
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.deviceObjectId
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.encodeToString

/**
 * Serializes one record as a JSON object with a single key, the record's schemaId.value, whose
 * value is a one-element array holding the record, so the shape is {schemaId: [record]}. The
 * explicit type argument on encodeToString fixes the Map<String, List<T>> serializer that
 * kotlinx.serialization uses for each case. This when has no else branch, so it compiles only
 * while these three subtypes cover DataLakeSchema. Adding a subtype therefore requires a branch
 * here.
 */
internal fun DataLakeSchema.toDataLakeJson(): String = when (this) {
    is DataLakeSchema.EventLogTableSchema -> Serializer.kotlinxSerializationJson.encodeToString<Map<String, List<SchemasMobileSdkMonitoringEventLogTable010>>>(mutableMapOf(data.schemaId.value to listOf(data)))
    is DataLakeSchema.ExceptionLogSchema -> Serializer.kotlinxSerializationJson.encodeToString<Map<String, List<SchemasMobileSdkMonitoringExceptionLogTable010>>>(mutableMapOf(data.schemaId.value to listOf(data)))
    is DataLakeSchema.ExceptionLogBlobSchema -> Serializer.kotlinxSerializationJson.encodeToString<Map<String, List<SchemasMobileSdkMonitoringExceptionLogBlobTable010>>>(mutableMapOf(data.schemaId.value to listOf(data)))
 }

@Throws(MonitoringError.Internal::class)
internal fun List<AnalyticsArrayDeviceObject<*>>.toDataLakeSchema(
    context: UUID,
    readOutDateTime: OffsetDateTime,
): DataLakeSchema = when (val deviceObjectId = deviceObjectId) {
    // Each branch wraps the built record in the matching DataLakeSchema subtype, and
    // toDataLakeJson unwraps it by the same three cases. A new id needs a branch here, a builder
    // below and a case in toDataLakeJson.
    DeviceObjectId.EVENT_LOG_TABLE -> DataLakeSchema.EventLogTableSchema(toEventLogTableSchema(context, readOutDateTime))
    DeviceObjectId.EXCEPTION_LOG -> DataLakeSchema.ExceptionLogSchema(toExceptionLogSchema(context, readOutDateTime))
    DeviceObjectId.EXCEPTION_LOG_BLOB -> DataLakeSchema.ExceptionLogBlobSchema(toExceptionLogBlobTableSchema(context, readOutDateTime))
    else -> throw MonitoringError.Internal("Data lake schema wrapping is not supported for deviceObjectId: $deviceObjectId")

}

/**
 * Builds the event log record. The table comes from toEventLogTable over this same list, and
 * schemaId is always the fixed event log table constant, which toDataLakeJson later uses as the
 * JSON key. An empty list, or one with no EventLogTableDeviceObject, still yields a record, with
 * an empty entry list.
 */
internal fun List<AnalyticsArrayDeviceObject<*>>.toEventLogTableSchema(
    contextId: UUID,
    readOutDateTime: OffsetDateTime,
) = SchemasMobileSdkMonitoringEventLogTable010(
    hearingDeviceContextId = contextId,
    eventLogTable = toEventLogTable(),
    readOutDateTime = readOutDateTime,
    schemaId = SchemasMobileSdkMonitoringEventLogTable010.SchemaId.MobileSdkSlashMonitoringSlashEventLogTableSlash0Period1Period0,
)

/**
 * Builds the exception log record from toExceptionLogTable, the caller's context id and readout
 * time, and the fixed exception log schemaId. The list's contents are not checked here. Objects
 * that are not ExceptionLogDeviceObject add nothing, so the record can hold zero entries.
 */
internal fun List<AnalyticsArrayDeviceObject<*>>.toExceptionLogSchema(
    contextId: UUID,
    readOutDateTime: OffsetDateTime,
) = SchemasMobileSdkMonitoringExceptionLogTable010(
    hearingDeviceContextId = contextId,
    exceptionLogTable = toExceptionLogTable(),
    readOutDateTime = readOutDateTime,
    schemaId = SchemasMobileSdkMonitoringExceptionLogTable010.SchemaId.MobileSdkSlashMonitoringSlashExceptionLogTableSlash0Period1Period0,
)

/**
 * Flattens the content of each EventLogTableDeviceObject into one entry list, keeping list order
 * first and content order second. Each entry's sequence number is its object's startSequenceNumber
 * plus its index in that content, converted to Long. For example, an object starting at 40 with
 * three entries gives 40, 41 and 42. Objects of any other type give null from the safe cast, and
 * orEmpty turns that into no entries rather than a failure. Nothing is sorted or deduplicated, so
 * if two objects have overlapping ranges, those numbers appear twice.
 */
internal fun List<AnalyticsArrayDeviceObject<*>>.toEventLogTable() = ComponentsHearingDeviceEventLogTable013(
    eventLogTableEntries = flatMap { deviceObject ->
        (deviceObject.arrayDeviceObject as? EventLogTableDeviceObject)
            ?.content
            ?.mapIndexed { index, entry ->
                entry.toDataLakeEventLogTableEntry((deviceObject.startSequenceNumber + index).toLong())
            }.orEmpty()
    },
)

/**
 * Uses the same flattening as toEventLogTable, applied to the contents of
 * ExceptionLogDeviceObject. Entries are numbered startSequenceNumber plus index, in list order,
 * and objects of other types contribute nothing. A single object starting at 0 with two items
 * yields the numbers 0 and 1.
 */
internal fun List<AnalyticsArrayDeviceObject<*>>.toExceptionLogTable() = ComponentsHearingDeviceExceptionLogTable012(
    exceptionLogTableEntries = flatMap { deviceObject ->
        (deviceObject.arrayDeviceObject as? ExceptionLogDeviceObject)
            ?.content
            ?.mapIndexed { index, entry ->
                entry.toDataLakeExceptionLogTableEntry((deviceObject.startSequenceNumber + index).toLong())
            }.orEmpty()
    },
)

/**
 * Pairs one event log entry with the sequence number computed by toEventLogTable. The entry data
 * itself carries no sequence number, only the code, the type and the time since boot.
 */
internal fun EventLogEntry.toDataLakeEventLogTableEntry(eventLogSequenceNumber: Long) = ComponentsHearingDeviceEventLogTable013EventLogTableEntry(
    eventLogSequenceNumber = eventLogSequenceNumber,
    eventLogTableEntryData = toDataLakeEventLogTableEntryData(),
)

/**
 * Wraps one exception item. The caller's computed number goes into exceptionLogSequenceNumber,
 * while the item's own logItemSeqNr is passed separately inside the entry data, so the two numbers
 * can differ.
 */
internal fun ExceptionLogItem.toDataLakeExceptionLogTableEntry(eventLogSequenceNumber: Long) = ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntry(
    exceptionLogSequenceNumber = eventLogSequenceNumber,
    exceptionLogTableEntryData = toDataLakeEventLogTableEntryData(),
)

/**
 * eventCode and timeSinceBoot pass through unchanged. Only eventType is converted, through
 * toDataLakeEventType.
 */
internal fun EventLogEntry.toDataLakeEventLogTableEntryData() = ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData(
    eventCode = eventCode,
    eventType = eventType.toDataLakeEventType(),
    timeSinceBoot = timeSinceBoot,
)

/**
 * Converts one exception item field by field. bootLevel, taskId, osError, shannonSysErrorClass and
 * shannonSysErrorCode go through toInt() to fill the Int fields of the data lake model. exception
 * goes through toDataLakeExceptionCode. logItemSeqNr, bootCycleId, timeSinceBoot, dspErrorStatus
 * and shannonSysErrorParam pass through as they are.
 */
internal fun ExceptionLogItem.toDataLakeEventLogTableEntryData() = ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData(
    logItemSeqNr = logItemSeqNr,
    bootCycleId = bootCycleId,
    timeSinceBoot = timeSinceBoot,
    bootLevel = bootLevel.toInt(),
    taskId = taskId.toInt(),
    osError = osError.toInt(),
    exception = exception.toDataLakeExceptionCode(),
    dspErrorStatus = dspErrorStatus,
    shannonSysErrorClass = shannonSysErrorClass.toInt(),
    shannonSysErrorCode = shannonSysErrorCode.toInt(),
    shannonSysErrorParam = shannonSysErrorParam,
)

/**
 * Maps each device event type to its data lake EventType constant through a fixed table. This when
 * is an expression with no else branch, so it must cover every EventLogType value, and adding a
 * value to that enum fails compilation here until a mapping is added. The constants are numbered
 * in blocks by prefix: SYSTEM 0 to 8, KRAFTWERK 100 to 102, SECURITY 200 to 211, SENSOR 300,
 * SHANNONP 400 to 409 and MINSKY 500 to 501.
 */
internal fun EventLogType.toDataLakeEventType() = when (this) {
    // The leading underscore is part of the generated constant names, because a Kotlin identifier
    // cannot start with a digit.
    EventLogType.SYSTEM_INTERNAL -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._0
    EventLogType.SYSTEM_BOOTUP -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._1
    EventLogType.SYSTEM_SHUTDOWN -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._2
    EventLogType.SYSTEM_REBOOT -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._3
    EventLogType.SYSTEM_EXCEPTION -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._4
    EventLogType.SYSTEM_POWERED_INTERNALLY -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._5
    EventLogType.SYSTEM_POWERED_EXTERNALLY -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._6
    EventLogType.SYSTEM_ASSERTION_VIOLATION -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._7
    EventLogType.SYSTEM_ENTER_FLIGHT_MODE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._8
    // Constants are chosen by name rather than by enum ordinal, so the jump from 8 to 100 does not
    // depend on the declaration order of EventLogType.
    EventLogType.KRAFTWERK_CHARGING_ERROR -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._100
    EventLogType.KRAFTWERK_CHARGING_ISSUE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._101
    EventLogType.KRAFTWERK_BATTERY_ISSUE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._102
    EventLogType.SECURITY_SSMP_ERROR -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._200
    EventLogType.SECURITY_IMAGE_SIGNATURE_VERIFICATION_FAILED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._201
    EventLogType.SECURITY_GESTURE_REQUESTED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._202
    EventLogType.SECURITY_GESTURE_PERFORMED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._203
    EventLogType.SECURITY_GESTURE_TIMEOUT -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._204
    EventLogType.SECURITY_GESTURE_USER_ERROR -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._205
    EventLogType.SECURITY_ASSOCIATION_REQUESTED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._206
    EventLogType.SECURITY_ASSOCIATION_SUCCESS -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._207
    EventLogType.SECURITY_SECURE_SESSION_REQUESTED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._208
    EventLogType.SECURITY_SECURE_SESSION_SUCCESS -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._209
    EventLogType.SECURITY_NLW2_TRIGGER_SUCCESS -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._210
    EventLogType.SECURITY_NLW2_TRIGGER_ERROR -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._211
    EventLogType.SENSOR_ISSUE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._300
    EventLogType.SHANNONP_CHARGING_ERROR -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._400
    EventLogType.SHANNONP_BATTERY_ISSUE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._401
    EventLogType.SHANNONP_CHARGING_INFO -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._402
    EventLogType.SHANNONP_FULLY_CHARGED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._403
    EventLogType.SHANNONP_AUTO_RECHARGE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._404
    EventLogType.SHANNONP_CAPACITY_UPDATE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._405
    EventLogType.SHANNONP_PMIC_START_CAUSE -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._406
    EventLogType.SHANNONP_WALL_CLOCK_TIME_NOT_SYNCHRONIZED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._407
    EventLogType.SHANNONP_WALL_CLOCK_TIME_BEST_EFFORT -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._408
    EventLogType.SHANNONP_WALL_CLOCK_TIME_SYNCHRONIZED -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._409
    EventLogType.MINSKY_UNEXPECTED_RESET -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._500
    EventLogType.MINSKY_SURVEILLANCE_EXCEPTION -> ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._501
}

/**
 * Maps each device ErrorCode to its data lake Exception constant. As in toDataLakeEventType, the
 * when has no else branch, so every ErrorCode value needs a case or compilation fails. The numbers
 * run from 0 to 11, then from 129 to 203 with 163, 164 and 175 left out, and UNKNOWN maps to 255.
 * No ErrorCode maps to the skipped numbers, so they never appear in this function's output.
 */
internal fun ErrorCode.toDataLakeExceptionCode() = when (this) {
    // NONE maps to _0, so an item whose code reports no error still gets a constant rather than
    // being skipped.
    ErrorCode.NONE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._0
    ErrorCode.QUEUE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._1
    ErrorCode.MEMORY -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._2
    ErrorCode.TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._3
    ErrorCode.SEQUENCE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._4
    ErrorCode.CRC -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._5
    ErrorCode.ID -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._6
    ErrorCode.RX_IF -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._7
    ErrorCode.VERSION -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._8
    ErrorCode.LENGTH -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._9
    ErrorCode.DESTINATION -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._10
    ErrorCode.UNKNOWN_ID -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._11
    // The EXCEPTION_T codes start at 129, not 12, so the output number has no link to the
    // ErrorCode ordinal.
    ErrorCode.EXCEPTION_T_NO_MEMORY -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._129
    ErrorCode.EXCEPTION_T_INVALID_DATA_ACCESS -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._130
    ErrorCode.EXCEPTION_T_UNEXPECTED_HW_STATE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._131
    ErrorCode.EXCEPTION_T_ILLEGAL_CONFIGURATION -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._132
    ErrorCode.EXCEPTION_T_MPO_PROTECTION -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._133
    ErrorCode.EXCEPTION_T_SW_TIMER_RELEASE_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._134
    ErrorCode.EXCEPTION_T_WD_RELOAD_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._135
    ErrorCode.EXCEPTION_T_DSP_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._136
    ErrorCode.EXCEPTION_T_IRQ_WITHOUT_HANDLER -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._137
    ErrorCode.EXCEPTION_T_CHAINED_ALLOC_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._138
    ErrorCode.EXCEPTION_T_DAC_INITIALIZATION_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._139
    ErrorCode.EXCEPTION_T_REGPROT_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._140
    ErrorCode.EXCEPTION_T_MUTUALLY_EXCLUSIVE_HIBAN_UC -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._141
    ErrorCode.EXCEPTION_T_WATCHDOG_CALLBACK -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._142
    ErrorCode.EXCEPTION_T_DLL_SMI_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._143
    ErrorCode.EXCEPTION_T_FILE_OPENCLOSE_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._144
    ErrorCode.EXCEPTION_T_FILE_ACCESS_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._145
    ErrorCode.EXCEPTION_T_INSTANCE_NOT_INITIALIZED -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._146
    ErrorCode.EXCEPTION_T_CP_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._147
    ErrorCode.EXCEPTION_T_ILLEGAL_RAM_WRITE_DETECTED -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._148
    ErrorCode.EXCEPTION_T_SUPERVISED_TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._149
    ErrorCode.EXCEPTION_T_TIMER_START_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._150
    ErrorCode.EXCEPTION_T_GMR_UNKNOWN_POWER_PIN -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._151
    ErrorCode.EXCEPTION_T_SYSTICK_IMPOSSIBLE_RELOAD -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._152
    ErrorCode.EXCEPTION_T_MAIN_WAIT_ON_RESET -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._153
    ErrorCode.EXCEPTION_T_ASSERT_HALT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._154
    ErrorCode.EXCEPTION_T_CADC_BUSY -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._155
    ErrorCode.EXCEPTION_T_SHUTDOWN -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._156
    ErrorCode.EXCEPTION_T_POWER_CYCLE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._157
    ErrorCode.EXCEPTION_T_INVALID_TUNING -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._158
    ErrorCode.EXCEPTION_T_HIBAN_COMMON_Q_FULL -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._159
    ErrorCode.EXCEPTION_T_MARCONI_POWER_FAIL -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._160
    ErrorCode.EXCEPTION_T_MARCONI_OTHER_FAILS -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._161
    ErrorCode.EXCEPTION_T_HI_CTRL_Q_FULL -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._162
    // 165 follows 162 directly, because no ErrorCode is mapped to 163 or 164.
    ErrorCode.EXCEPTION_T_DSP_ACCESS_WHILE_MUTE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._165
    ErrorCode.EXCEPTION_T_BWNC_TIMER_START_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._166
    ErrorCode.EXCEPTION_T_AZC_TIMER_START_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._167
    ErrorCode.EXCEPTION_T_HARD_FAULT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._168
    ErrorCode.EXCEPTION_T_AUDIO_PATH -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._169
    ErrorCode.EXCEPTION_T_MARCONI_SMI_RESET_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._170
    ErrorCode.EXCEPTION_T_MARCONI_HOST_ASSERT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._171
    ErrorCode.EXCEPTION_T_DSP_PARAM_UPDATE_TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._172
    ErrorCode.EXCEPTION_T_OS_ERR_STACK -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._173
    ErrorCode.EXCEPTION_T_OS_ERR_OTHER -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._174
    // 176 follows 174, because no ErrorCode is mapped to 175.
    ErrorCode.EXCEPTION_T_ACCEL_INITIALIZATION_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._176
    ErrorCode.EXCEPTION_T_ACCEL_TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._177
    ErrorCode.EXCEPTION_T_DSPMBOX -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._178
    ErrorCode.EXCEPTION_T_DSP_RAMP_TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._179
    ErrorCode.EXCEPTION_T_VNVM_NOT_OK -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._180
    ErrorCode.EXCEPTION_T_NMI -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._181
    ErrorCode.EXCEPTION_T_SHANNON_NOT_STARTED -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._182
    ErrorCode.EXCEPTION_T_SHANNON_HOST_ASSERT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._183
    ErrorCode.EXCEPTION_T_OVERVOLTAGE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._184
    ErrorCode.EXCEPTION_T_BLUETOOTH -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._185
    ErrorCode.EXCEPTION_T_TRANSACTIONALITY_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._186
    ErrorCode.EXCEPTION_T_ACCESS_CONTROL_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._187
    ErrorCode.EXCEPTION_T_GHZ24_GENERAL_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._188
    ErrorCode.EXCEPTION_T_GHZ24_COMMUNICATION_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._189
    ErrorCode.EXCEPTION_T_SHANNON_UNEXPECTED_RESET -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._190
    ErrorCode.EXCEPTION_T_ERR_HEAP -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._191
    ErrorCode.EXCEPTION_T_DEBUG_EXCEPTION -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._192
    ErrorCode.EXCEPTION_T_NVM_ERROR_BATTERY_TOO_LOW -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._193
    ErrorCode.EXCEPTION_T_FILE_CRC_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._194
    ErrorCode.EXCEPTION_T_TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._195
    ErrorCode.EXCEPTION_T_SPD -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._196
    ErrorCode.EXCEPTION_T_BOOT_TIMEOUT -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._197
    ErrorCode.EXCEPTION_T_WATCHDOG_RESET -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._198
    ErrorCode.EXCEPTION_T_PERIPHERAL -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._199
    ErrorCode.EXCEPTION_T_MINSKY_RESET_LOOP -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._200
    ErrorCode.EXCEPTION_T_MINSKY_NOT_STARTED -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._201
    ErrorCode.EXCEPTION_T_FILE_AUTHENTICITY_CHECK_ERROR -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._202
    ErrorCode.EXCEPTION_T_MINSKY_NVM_POWER_UP_FAILURE -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._203
    // UNKNOWN goes to 255, set apart from the rest of the range, so it never collides with any
    // listed code.
    ErrorCode.UNKNOWN -> ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData.Exception._255
}

/**
 * Builds the exception log blob record the same way as the other two schema builders. It takes the
 * table from toExceptionLogBlobTable, the caller's context id and readout time, and the fixed blob
 * schemaId that toDataLakeJson uses as its key.
 */
internal fun List<AnalyticsArrayDeviceObject<*>>.toExceptionLogBlobTableSchema(
    contextId: UUID,
    readOutDateTime: OffsetDateTime,
) = SchemasMobileSdkMonitoringExceptionLogBlobTable010(
    hearingDeviceContextId = contextId,
    exceptionLogBlobTable = toExceptionLogBlobTable(),
    readOutDateTime = readOutDateTime,
    schemaId = SchemasMobileSdkMonitoringExceptionLogBlobTable010.SchemaId.MobileSdkSlashMonitoringSlashExceptionLogBlobTableSlash0Period1Period0,
)

/**
 * Flattens the chunks of each ExceptionLogBlobDeviceObject into blob entries, numbering each chunk
 * as startSequenceNumber plus its index. An object starting at 7 with two chunks gives entries 7
 * and 8. Chunks are not concatenated: each stays its own entry, and objects of other types add
 * none.
 */
internal fun List<AnalyticsArrayDeviceObject<*>>.toExceptionLogBlobTable() = ComponentsHearingDeviceExceptionLogBlobTable010(
    exceptionLogBlobTableEntries = flatMap { deviceObject ->
        (deviceObject.arrayDeviceObject as? ExceptionLogBlobDeviceObject)
            ?.content
            ?.mapIndexed { index, logBlobChunk ->
                logBlobChunk.toDataLakeExceptionLogBlogTableEntry((deviceObject.startSequenceNumber + index).toLong())
            }.orEmpty()
    },
)

/**
 * Pairs one chunk with the sequence number from toExceptionLogBlobTable. The number is stored in
 * exceptionLogBlobSequenceNumber and is not carried in the chunk data.
 */
internal fun LogBlobChunk.toDataLakeExceptionLogBlogTableEntry(sequenceNumber: Long) = ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntry(
    exceptionLogBlobSequenceNumber = sequenceNumber,
    exceptionLogBlobTableEntryData = toDataLakeExceptionLogBlogTableEntryData(),
)

/**
 * Converts each element of chunk with toInt(), giving an Int list of the same length and order for
 * the model's chunk field. An empty chunk yields an empty list.
 */
internal fun LogBlobChunk.toDataLakeExceptionLogBlogTableEntryData() = ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntryExceptionLogBlobTableEntryData(
    chunk = chunk.map { it.toInt() },
)
