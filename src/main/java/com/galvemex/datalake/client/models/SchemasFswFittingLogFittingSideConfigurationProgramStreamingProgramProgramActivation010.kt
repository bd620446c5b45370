/*
 * Serializable data model for one program-activation record, in which every field maps to the JSON
 * key named in its SerialName and the schema id is checked against a fixed enum.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UUID and side are Contextual, so the serializers module used to encode or decode must register a
 * serializer for each. Dispatcher and programActivation default to null when their keys are
 * absent.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010(
    @SerialName("FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("FeatureAvailable")
    public val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("ProgramActivation")
    public val programActivation: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010ProgramActivation? =
        null,
) {
    /**
     * Has only one constant, so decoding any other SchemaId string fails with a
     * SerializationException.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * JSON uses the SerialName string, not the value property, so both must stay identical.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashProgramActivationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0"),
    }
}
