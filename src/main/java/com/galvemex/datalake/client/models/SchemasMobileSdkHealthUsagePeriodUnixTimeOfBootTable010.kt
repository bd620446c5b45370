package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Usage statistics information record for a defined time period
 *
 * @property usagePeriodUnixTimeOfBootTable The USAGEPERIODUNIXTIMETABLE record is designed for storing usage data. All parameters saved in this special datalog data record are related to an specific time period
 * (by UnixtimeOfBoot) in a way that it is always possible to identify those parameters that were captured during an period that is common to all identified parameters.
 * @property dispatcher Defines distribution of collected data into internal data spaces of the system
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodUnixTimeOfBootTable")
    val usagePeriodUnixTimeOfBootTable: List<SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * Values: MobileSdkSlashHealthSlashUsagePeriodUnixTimeOfBootTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName is the wire string, so it decides how this constant is read and written
         * in JSON. The value property holds the same text for callers that need the string. Both
         * must stay identical, and as the only constant, any payload carrying a different SchemaId
         * string fails to deserialize into this class.
         */
        @SerialName("MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0") MobileSdkSlashHealthSlashUsagePeriodUnixTimeOfBootTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0"),
    }
}
