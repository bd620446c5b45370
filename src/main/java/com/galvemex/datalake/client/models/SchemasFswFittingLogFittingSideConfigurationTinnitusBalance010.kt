/*
 * Holds one tinnitus balance setting for one side of a fitting log as a serializable record;
 * dispatcher and balance default to null, so they may be missing from the input.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID is marked Contextual, so the Json instance needs a UUID serializer registered in its
 * serializers module.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FeatureAvailableEnabled")
    val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("TinnitusBalance")
    val tinnitusBalance: SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010TinnitusBalance? = null,
) {
    /**
     * It has only one constant, so decoding rejects any other SchemaId string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashTinnitusBalanceSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0"),
    }
}
