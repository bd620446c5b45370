/*
 * Holds one serializable record linking a fitting log and a device side to optional
 * fitting-formula strings, under capitalized JSON keys. The fields marked @Contextual get their
 * serializers from the Json instance's serializers module, so that module must register one for
 * UUID. Dispatcher and both formula strings fall back to null when their keys are absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationFittingFormula010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemasFswFittingLogFittingSideConfigurationFittingFormula010.SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingFormula")
    public val fittingFormula: String? = null,
    @SerialName(value = "FittingFormulaDefault")
    public val fittingFormulaDefault: String? = null,
) {
    /**
     * The enum has one constant, so SchemaId acts as a fixed tag for this schema version.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: kotlin.String,
    ) {
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashFittingFormulaSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0"),
    }
}
