package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the charging period time.
 *
 * @param hearingDeviceContextId Refers to the Hearing Device Context Id.
 * @param chargingPeriodTimeTable List of charging period timetables.
 * @param schemaId Identifies the schema this object conforms to.
 */
@Serializable
public data class SchemasMobileSdkHealthChargingPeriodTimeTable010(
    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName(value = "Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName(value = "ChargingPeriodTimeTable")
    val chargingPeriodTimeTable: List<SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItem>,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * Identifies the schema this object conforms to.
     *
     * Values: MobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0
     */
    @Serializable
    public enum class SchemaId(
        public val value: kotlin.String,
    ) {
        /**
         * The SerialName string is what appears in JSON, so it must match the schema identifier
         * exactly; the constructor value repeats it for code that needs the string without
         * serialization. Since this is the only constant, decoding any other SchemaId string
         * fails, so payloads of a different schema version are rejected rather than silently
         * accepted.
         */
        @SerialName(value = "MobileSdk/Health/ChargingPeriodTimeTable/0.1.0")
        MobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0("MobileSdk/Health/ChargingPeriodTimeTable/0.1.0"),
    }
}
