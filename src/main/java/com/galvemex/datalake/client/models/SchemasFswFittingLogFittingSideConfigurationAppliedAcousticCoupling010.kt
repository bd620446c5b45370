/*
 * Maps one JSON record of an applied acoustic coupling configuration, tied to a fitting log ID and
 * a device side, onto Kotlin properties through kotlinx.serialization. The ID and side are marked
 * contextual, so the Json instance needs serializers for UUID and ComponentsHearingDeviceSide010
 * registered in its serializers module. The nested SchemaId enum pins the record to a single
 * schema string.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only fittingLogId, side and schemaId lack defaults, so decoding fails when any of those keys is
 * missing, while every other absent key decodes to null.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010(
    @Contextual
    @SerialName("FittingLogId")
    public val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Earpiece")
    public val earpiece: ComponentsFswConfiguration010? = null,
    @SerialName("Receiver")
    public val receiver: ComponentsFswConfiguration010? = null,
    @SerialName("FormFactor")
    public val formFactor: ComponentsFswConfiguration010? = null,
    @SerialName("DomeType")
    public val domeType: ComponentsFswConfiguration010? = null,
    @SerialName("DomeSize")
    public val domeSize: ComponentsFswConfiguration010? = null,
    @SerialName("Shell")
    public val shell: ComponentsFswConfiguration010? = null,
    @SerialName("Vent")
    public val vent: ComponentsFswConfiguration010? = null,
    @SerialName("Horn")
    public val horn: ComponentsFswConfiguration010? = null,
    @SerialName("Hook")
    public val hook: ComponentsFswConfiguration010? = null,
    @SerialName("TubingLength")
    public val tubingLength: ComponentsFswConfiguration010? = null,
    @SerialName("CouplingCode")
    public val couplingCode: String? = null,
    @SerialName("AppliedDataMatchesInitialData")
    public val appliedDataMatchesInitialData: Boolean? = null,
) {
    @Suppress(
        "NON_EXPORTABLE_TYPE",
    )
    /**
     * Constants are matched by their SerialName during decoding, not by the value property.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * As the only constant, it makes decoding reject any other SchemaId string.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashAppliedAcousticCouplingSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0"),
    }
}
