/*
 * Holds one serializable readout of a hearing device's program transition log, tagged with a fixed
 * schema id. The UUID and OffsetDateTime fields are @Contextual, so the Json instance must
 * register serializers for those types. dispatcher may be absent and then defaults to null.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHearingDeviceLoggingProgramTransitionLogTable010(
    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    public val hearingDeviceContextId: UUID,
    @SerialName(value = "ProgramTransitionLogTable")
    public val programTransitionLogTable: List<ComponentsHearingDeviceProgramTransitionLogTable010>,
    @SerialName(value = "ReadOutDateTime")
    @Contextual
    public val readOutDateTime: OffsetDateTime,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemasMobileSdkHearingDeviceLoggingProgramTransitionLogTable010.SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    /**
     * The enum has one constant, so decoding fails for any other SchemaId string.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The SerialName matches the value property, so the encoded text and value agree.
         */
        @SerialName(value = "MobileSdk/HearingDeviceLogging/ProgramTransitionLogTable/0.1.0")
        MobileSdkSlashHearingDeviceLoggingSlashProgramTransitionLogTableSlash0Period1Period0("MobileSdk/HearingDeviceLogging/ProgramTransitionLogTable/0.1.0"),
    }
}
