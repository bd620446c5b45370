/*
 * Holds one serializable record that ties a fitting log ID, a device side and a fitting program to
 * feature availability, a fixed schema ID and optional dispatcher and vent data.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("ActiveVent")
    val activeVent: SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010ActiveVent? = null,
) {
    /**
     * With one constant, decoding rejects any other schema string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashActiveVentSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0"),
    }
}
