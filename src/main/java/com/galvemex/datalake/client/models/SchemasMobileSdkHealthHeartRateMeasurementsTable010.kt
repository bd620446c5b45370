package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a table of heart rate measurements.
 *
 * @param hearingDeviceContextId id of hearing device context in which the health data was captured
 * @param capture capture details
 * @param heartRateMeasurementsTable list of objects that represent the heart rate measurements
 * @param schemaId JSON schema type
 * @param dispatcher dispatcher details, optional
 */
@Serializable
public data class SchemasMobileSdkHealthHeartRateMeasurementsTable010 (
    @Contextual
    @SerialName(value = "HearingDeviceContextId")
    val hearingDeviceContextId: UUID,
    @SerialName(value = "Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName(value = "HeartRateMeasurementsTable")
    val heartRateMeasurementsTable: List<SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItem>,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * JSON schema type
     */
    @Serializable
    public enum class SchemaId(public val `value`: kotlin.String) {
        /**
         * The serial name is the only accepted SchemaId string, so decoding any other schema id or
         * version fails. Keep it equal to the constructor value, since code that reads value
         * instead of serializing must see the same text. A new schema version needs its own
         * constant here rather than an edit to this one.
         */
        @SerialName(value = "MobileSdk/Health/HeartRateMeasurementsTable/0.1.0")
        MobileSdkSlashHealthSlashHeartRateMeasurementsTableSlash0Period1Period0("MobileSdk/Health/HeartRateMeasurementsTable/0.1.0"),
    }
}
