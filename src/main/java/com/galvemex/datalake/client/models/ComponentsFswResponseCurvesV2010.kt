/*
 * Holds eight response curves as one kotlinx.serialization record: pre-speech and post-speech,
 * each at very soft, soft, medium and loud levels.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each camelCase property to its capitalized JSON key, and no property has a
 * default, so decoding fails if any of the eight keys is missing.
 */
@Serializable
data class ComponentsFswResponseCurvesV2010(
    @SerialName("PreSpeechVerySoft2cc")
    val preSpeechVerySoft2cc: ComponentsFswFR33010,
    @SerialName("PreSpeechSoft2cc")
    val preSpeechSoft2cc: ComponentsFswFR33010,
    @SerialName("PreSpeechMedium2cc")
    val preSpeechMedium2cc: ComponentsFswFR33010,
    @SerialName("PreSpeechLoud2cc")
    val preSpeechLoud2cc: ComponentsFswFR33010,
    @SerialName("PostSpeechVerySoft2cc")
    val postSpeechVerySoft2cc: ComponentsFswFR33010,
    @SerialName("PostSpeechSoft2cc")
    val postSpeechSoft2cc: ComponentsFswFR33010,
    @SerialName("PostSpeechMedium2cc")
    val postSpeechMedium2cc: ComponentsFswFR33010,
    @SerialName("PostSpeechLoud2cc")
    val postSpeechLoud2cc: ComponentsFswFR33010,
)
