package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingStation010(
    /**
     * Provide the unique Identifier of the Fitting Log
     */
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    /**
     * Indicates the Fitting Station version as SemVer, i.e. 1.0.0
     */
    @SerialName(value = "AppVersion")
    public val appVersion: String,
    /**
     * Indicates the application brand.
     */
    @SerialName(value = "AppBrand")
    public val appBrand: String,
    /**
     * Indicates the country code
     */
    @SerialName(value = "Country")
    public val country: String,
    /**
     * Names the improvement program IDs and lists their used values
     */
    @SerialName(value = "ImprovementProgramId")
    public val improvementProgramId: String,
    @SerialName(value = "RunningMode")
    public val runningMode: RunningMode,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * Indicates if the Fitting Station is used as standalone SW or in combination with NOAH
     *
     * Values: Standalone, Noah
     */
    @Serializable
    public enum class RunningMode(
        public val `value`: String,
    ) {
        /**
         * Wire name and value are kept identical so either can be sent or compared.
         */
        @SerialName(value = "Standalone")
        Standalone("Standalone"),
        @SerialName(value = "Noah")
        Noah("Noah"),
    }

    /**
     * Schema identifier
     *
     * Values: FswSlashFittingLogSlashFittingStationSlash0Period1Period0
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The serialized name must match the constructor value exactly, since JSON carries the
         * SerialName while code may read value; this single constant pins payloads to schema
         * 0.1.0, so any other SchemaId string fails decoding.
         */
        @SerialName("Fsw/FittingLog/FittingStation/0.1.0")
        FswSlashFittingLogSlashFittingStationSlash0Period1Period0("Fsw/FittingLog/FittingStation/0.1.0"),
    }
}
