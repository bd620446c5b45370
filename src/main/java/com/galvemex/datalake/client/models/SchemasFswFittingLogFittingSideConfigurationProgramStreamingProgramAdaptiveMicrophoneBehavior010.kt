/*
 * Models one serializable record tying a fitting log and device side to a program instance,
 * feature availability, a fixed schema identifier and optional dispatcher and adaptive microphone
 * data. The fittingLogId and side fields are contextual, so kotlinx.serialization needs a
 * serializer for each registered in its module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two nullable fields default to null, so input missing them still decodes; the other five
 * fields are required.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010 (

    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,

    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,

    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName("FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("AdaptiveMicrophoneBehavior")
    val adaptiveMicrophoneBehavior: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010AdaptiveMicrophoneBehavior? = null

) {
    /**
     * Its only entry means SchemaId accepts nothing but this one string when decoding.
     */
    @Suppress("EnumEntryName", "unused", "EnumNameTooLong")
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashAdaptiveMicrophoneBehaviorSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0")
    }


}
