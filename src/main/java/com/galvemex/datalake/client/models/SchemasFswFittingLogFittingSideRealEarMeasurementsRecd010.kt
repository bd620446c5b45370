/*
 * Holds one side's Recd measurements for a fitting log as a kotlinx-serializable record, with the
 * required log id, side, date, points and schema tag, plus optional equipment details.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: java.util.UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @Contextual
    @SerialName("MeasurementDate")
    val measurementDate: java.time.OffsetDateTime,
    @SerialName("RecdMeasurement")
    val recdMeasurement: List<ComponentsFswMeasurement010>,
    @SerialName("SchemaId")
    val schemaId: SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010.SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Transducer")
    val transducer: String? = null,
    @SerialName("CouplerSize")
    val couplerSize: String? = null,
    @SerialName("MoldType")
    val moldType: String? = null,
    @SerialName("IsUsedInFitting")
    val isUsedInFitting: Boolean? = null,
) {
    /**
     * There is only one constant, so decoding accepts only that exact schema string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The value repeats the serial name for code that reads the string directly.
         */
        @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashRecdSlash0Period1Period0("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0"),
    }
}
