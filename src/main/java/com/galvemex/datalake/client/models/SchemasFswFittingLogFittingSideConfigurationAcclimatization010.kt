/*
 * Serializable acclimatization settings for one side of a fitting log, whose schema identifier has
 * exactly one accepted value.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both contextual fields need serializers registered in the Json instance's serializers module,
 * while the last two properties default to null and may be omitted from input.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAcclimatization010(
    @SerialName("FittingLogId")
    val fittingLogId: @Contextual UUID,
    @SerialName("Side")
    val side: @Contextual ComponentsHearingDeviceSide010,
    @SerialName("FeatureAvailableEnabled")
    val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Acclimatization")
    val acclimatization: SchemasFswFittingLogFittingSideConfigurationAcclimatization010Acclimatization? = null,
) {
    /**
     * With a single constant, decoding any other schema string fails.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * SerialName sets the JSON text, and value repeats it for code.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashAcclimatizationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0"),
    }
}
