/*
 * Holds one serializable record pairing a hearing device context UUID, a capture and a list of
 * interval logging time items, tagged with a single-constant schema identifier.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingTimeTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    public val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    public val capture: ComponentsMobileSdkHealthCapture010,
    /**
     * Contains information about the Interval logging time table.
     */
    @SerialName("IntervalLoggingTimeTable")
    public val intervalLoggingTimeTable: List<SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItem>,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * Identifier and version of this schema.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * Having only one constant means decoding rejects any other SchemaId string.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingTimeTable/0.1.0")
        MobileSdkSlashHealthSlashIntervalLoggingTimeTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingTimeTable/0.1.0"),
    }
}
