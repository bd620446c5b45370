/*
 * Holds one serialized tap control record from a hearing device fitting log, mapping each property
 * to a PascalCase key through SerialName. The UUID and side fields are Contextual, so the Json
 * instance needs serializers registered for them. Dispatcher and tap control default to null, so
 * decoding still works when their keys are missing.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogHearingDeviceOptionsTapControl010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "TapControlAvailable")
    public val tapControlAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "TapControl")
    public val tapControl: SchemasFswFittingLogHearingDeviceOptionsTapControl010TapControl? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The enum has one constant, so decoding accepts only this exact schema string, and any
         * other SchemaId value is rejected.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0")
        FswSlashFittingLogSlashHearingDeviceOptionsSlashTapControlSlash0Period1Period0(
            "Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0",
        ),
    }
}
