/*
 * Holds one batch of mobile data-lake records, grouped into separate record lists by schema. The
 * kotlinx.serialization plugin builds the encoder and decoder, so the class has no logic of its
 * own. Each property reads and writes the JSON key given in its SerialName, and that key names a
 * schema path ending in a version segment. Each list holds only elements of the type generated for
 * that same schema, and each of those types must also be serializable.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so a batch can carry any subset of the schemas, and a JSON object
 * with no keys decodes to an instance where every list is null. A missing key and a present but
 * empty array are different: the first gives null and the second gives an empty list. With the
 * library's default of not encoding default values, null lists are left out of the output.
 * Renaming a Kotlin property keeps its wire key, but changing a SerialName string changes the
 * JSON.
 */
@Serializable
data class TriggerBatchMdrPmsMobileMobileBackgroundHiReadout(
    @SerialName("MobileSdk/HearingDeviceContext/0.1.0")
    val mobileSdkHearingDeviceContext010: List<SchemasMobileSdkHearingDeviceContext010>? = null,
    @SerialName("MobileSdk/Monitoring/ExceptionLogTable/0.1.0")
    val mobileSdkMonitoringExceptionLogTable010: List<SchemasMobileSdkMonitoringExceptionLogTable010>? = null,
    @SerialName("MobileSdk/Monitoring/EventLogTable/0.1.0")
    val mobileSdkMonitoringEventLogTable010: List<SchemasMobileSdkMonitoringEventLogTable010>? = null,
    @SerialName("MobileSdk/Monitoring/ExceptionLogBlobTable/0.1.0")
    val mobileSdkMonitoringExceptionLogBlobTable010: List<SchemasMobileSdkMonitoringExceptionLogBlobTable010>? = null,
    @SerialName("MobileSdk/HearingDeviceLogging/ProgramTransitionLogTable/0.1.0")
    val mobileSdkHearingDeviceLoggingProgramTransitionLogTable010: List<SchemasMobileSdkHearingDeviceLoggingProgramTransitionLogTable010>? = null,
    @SerialName("MobileSdk/HearingDeviceLogging/IntervalLoggingHistogramSnrTable/0.1.0")
    val mobileSdkHearingDeviceLoggingIntervalLoggingHistogramSnrTable010: List<SchemasMobileSdkHearingDeviceLoggingIntervalLoggingHistogramSnrTable010>? = null,
    @SerialName("MobileSdk/HearingDeviceLogging/IntervalLoggingHistogramNfeTable/0.1.0")
    val mobileSdkHearingDeviceLoggingIntervalLoggingHistogramNfeTable010: List<SchemasMobileSdkHearingDeviceLoggingIntervalLoggingHistogramNfeTable010>? = null,
    @SerialName("MobileSdk/HearingDeviceLogging/IntervalLoggingDirectionalityEngagementTable/0.1.0")
    val mobileSdkHearingDeviceLoggingIntervalLoggingDirectionalityEngagementTable010: List<SchemasMobileSdkHearingDeviceLoggingIntervalLoggingDirectionalityEngagementTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0")
    val mobileSdkHealthIntervalLoggingStreamingTimeTable010: List<SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010>? = null,
    @SerialName("MobileSdk/Health/ChargingPeriodTimeTable/0.1.0")
    val mobileSdkHealthChargingPeriodTimeTable010: List<SchemasMobileSdkHealthChargingPeriodTimeTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0")
    val mobileSdkHealthIntervalLoggingAmbientClassificationTable010: List<SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010>? = null,
    @SerialName("MobileSdk/Health/IntervalLoggingTimeTable/0.1.0")
    val mobileSdkHealthIntervalLoggingTimeTable010: List<SchemasMobileSdkHealthIntervalLoggingTimeTable010>? = null,
    @SerialName("MobileSdk/Health/UsagePeriodTimeTable/0.1.0")
    val mobileSdkHealthUsagePeriodTimeTable010: List<SchemasMobileSdkHealthUsagePeriodTimeTable010>? = null,
    @SerialName("MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0")
    val mobileSdkHealthUsagePeriodUnixTimeOfBootTable010: List<SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010>? = null,
)
