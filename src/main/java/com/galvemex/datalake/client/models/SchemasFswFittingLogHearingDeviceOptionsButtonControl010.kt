package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A selectable SmartControl button functionality.
 *
 * @param fittingLogId The identifier of the fitting log this record belongs to.
 * @param side The side of the affected hearing instrument.
 * @param buttonControlAvailable Status of the SmartControl button availability.
 * @param buttonControl Functionality assigned to the SmartControl button.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsButtonControl010(
    @Contextual
    @SerialName(value = "FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "ButtonControlAvailable")
    val buttonControlAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemasFswFittingLogHearingDeviceOptionsButtonControl010.SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "ButtonControl")
    val buttonControl: SchemasFswFittingLogHearingDeviceOptionsButtonControl010ButtonControl? = null,
) {
    /**
     * Closed set of schema identifiers, so deserializing a record whose SchemaId carries any other
     * string fails instead of producing a value. With a single constant, every instance of this
     * class is tagged with this one schema version.
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * The serialized name and the value property hold the same string; keep both equal when
         * changing it, since serialization uses the annotation and callers may read the value.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0")
        FswSlashFittingLogSlashHearingDeviceOptionsSlashButtonControlSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0"),
    }
}
