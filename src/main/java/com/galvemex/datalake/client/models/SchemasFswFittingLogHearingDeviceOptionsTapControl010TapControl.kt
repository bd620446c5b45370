/*
 * Maps a tap-control JSON object onto nullable properties with kotlinx.serialization; every field
 * defaults to null, so missing keys decode as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName holds the exact JSON key, spelling included, so Kotlin properties can be renamed
 * without changing the wire format.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsTapControl010TapControl(
    @SerialName("AcceptEndCall")
    val acceptEndCall: ComponentsFswTapControlEnabled010? = null,
    @SerialName("PauseResumeStreaming")
    val pauseResumeStreaming: ComponentsFswTapControlEnabled010? = null,
    @SerialName("StartStopVoiceAssisstant")
    val startStopVoiceAssisstant: ComponentsFswTapControlEnabled010? = null,
    @SerialName("Sensitivity")
    val sensitivity: String? = null
)
