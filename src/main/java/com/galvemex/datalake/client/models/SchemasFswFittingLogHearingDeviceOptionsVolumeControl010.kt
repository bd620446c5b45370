/*
 * Holds one serializable record of volume control options for a hearing device side, identified by
 * a log UUID and tagged with a fixed schema string.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contextual fields need serializers registered in the Json SerializersModule at runtime, and the
 * two nullable fields default to null, so input may omit them.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsVolumeControl010(
    @Contextual
    @SerialName(value = "FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FeatureAvailableEnabled")
    val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "VolumeControl")
    val volumeControl: SchemasFswFittingLogHearingDeviceOptionsVolumeControl010VolumeControl? = null
) {
    /**
     * The value property repeats the serial name, so callers can read the string without running
     * the serializer.
     */
    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * This is the only constant, so decoding fails for any other SchemaId string.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0")
        FswSlashFittingLogSlashHearingDeviceOptionsSlashVolumeControlSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0")
    }
}
