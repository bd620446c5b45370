package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Schema used to report ExceptionLogBlobTable.
 *
 * @param hearingDevice A reference to the HearingDevice data.
 * @param side The hearing device side.
 * @param exceptionLogBlobTable Container for exception log entries.
 * @param readOutDateTime Date and Time of readout.
 * @param schemaId Must be "Fsw/ExceptionLogBlobTable/0.2.0".
 * @param dispatcher Information on the dispatcher, if any.
 * @param fittingLogContext Context of the logging event of this dataset.
 */
@Serializable
public data class SchemasFswExceptionLogBlobTable020 (
    @SerialName("HearingDevice")
    public val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("ExceptionLogBlobTable")
    public val exceptionLogBlobTable: ComponentsHearingDeviceExceptionLogBlobTable010,
    @SerialName("ReadOutDateTime")
    @Contextual
    public val readOutDateTime: OffsetDateTime,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    public val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    /**
     * Values: `FswSlashExceptionLogBlobTableSlash0Period2Period0` `("Fsw/ExceptionLogBlobTable/0.2.0")`
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * The serial name, not the Kotlin constant name, is what appears in JSON, so decoding
         * accepts only this exact string and rejects any other schema id. It must stay equal to
         * value, which callers read directly; changing one without the other makes the serialized
         * form and the exposed value disagree. Adding a version means adding a constant with both
         * strings set identically.
         */
        @SerialName("Fsw/ExceptionLogBlobTable/0.2.0")
        FswSlashExceptionLogBlobTableSlash0Period2Period0("Fsw/ExceptionLogBlobTable/0.2.0")
    }
}
