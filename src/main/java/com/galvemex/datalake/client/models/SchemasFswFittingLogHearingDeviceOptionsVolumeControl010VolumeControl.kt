package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null instead of failing.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsVolumeControl010VolumeControl(
    @SerialName("VolumeControlEnabled")
    val volumeControlEnabled: Boolean? = null,
    @SerialName("VolumeControlEnabledDefault")
    val volumeControlEnabledDefault: Boolean? = null,
    @SerialName("VolumeControlHdControlType")
    val volumeControlHdControlType: String? = null,
)
