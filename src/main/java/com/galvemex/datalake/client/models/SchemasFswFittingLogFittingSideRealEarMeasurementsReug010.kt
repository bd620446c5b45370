package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property schemaId The SchemaId defines the ID and the version of the schema for a record in DataLake.
 */
@Serializable
data class SchemasFswFittingLogFittingSideRealEarMeasurementsReug010 (

    @Contextual
    @SerialName(value = "FittingLogId")
    val fittingLogId: UUID,

    @Contextual
    @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,

    @Contextual
    @SerialName(value = "MeasurementDate")
    val measurementDate: OffsetDateTime,

    @SerialName(value = "ReugMeasurement")
    val reugMeasurement: List<ComponentsFswMeasurement010>,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "SoundFieldType")
    val soundFieldType: String? = null,

    @SerialName(value = "IsUsedInFitting")
    val isUsedInFitting: Boolean? = null

) {

    /**
     * The SchemaId defines the ID and the version of the schema for a record in DataLake.
     *
     * Values: FswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashReugSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * This is the only constant, so a record deserializes only when its SchemaId text matches
         * this string exactly; any other schema ID or version makes decoding fail. The SerialName
         * and the value argument must stay identical, since serialization writes the SerialName
         * while code reading value sees the constructor argument.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashReugSlash0Period1Period0("Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0");

    }

}
