/*
 * Models one answered listening-situation question for kotlinx.serialization, mapping PascalCase
 * JSON keys onto Kotlin properties; every property defaults to null, so any missing key decodes
 * without error.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because options is marked Contextual, its serializer comes from the SerializersModule at runtime
 * rather than being generated here.
 */
@Serializable
data class ComponentsHSListeningSituations010ListeningSituationsAnswer(

    @SerialName(value = "Key")
    val key: String? = null,

    @SerialName(value = "Options")
    @Contextual
    val options: Map<String, ComponentsHSListeningSituations010OptionsFrequency>? = null,

    @SerialName(value = "Question")
    val question: String? = null,

    @SerialName(value = "Answer")
    val answer: String? = null,

    @SerialName(value = "DurationInMilliseconds")
    val durationInMilliseconds: Int? = null,
)
