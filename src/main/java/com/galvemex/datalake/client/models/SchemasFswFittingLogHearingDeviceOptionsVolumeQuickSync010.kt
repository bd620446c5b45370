/*
 * Holds one record that kotlinx.serialization maps to and from keys such as "FittingLogId", with a
 * single allowed schema identifier; the UUID and side fields are contextual, so a serializer for
 * them must be registered in the format's module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher may be missing on decode, which yields null.
 */
@Serializable
public data class SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010(
    @SerialName("FittingLogId")
    @Contextual
    public val fittingLogId: UUID,

    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,

    @SerialName("FeatureAvailableEnabled")
    public val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,

    @SerialName("SchemaId")
    public val schemaId: SchemaId,

    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The encoded form is this path string, so decoding any other SchemaId text fails.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0")
        FswSlashFittingLogSlashHearingDeviceOptionsSlashVolumeQuickSyncSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0"),
    }

}
