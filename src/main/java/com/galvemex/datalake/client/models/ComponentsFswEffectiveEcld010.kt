/*
 * Maps JSON keys to properties through @SerialName, with a required Source string and Default
 * entry plus optional entries of the same ComponentsFswFR33010 type.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only source and default lack default values, so decoding fails when either key is missing, while
 * the six nullable entries become null when absent.
 */
@Serializable
data class ComponentsFswEffectiveEcld010(
    @SerialName(value = "Source")
    val source: String,
    @SerialName(value = "Default")
    val default: ComponentsFswFR33010,
    @SerialName(value = "Value")
    val value: ComponentsFswFR33010? = null,
    @SerialName(value = "Open")
    val open: ComponentsFswFR33010? = null,
    @SerialName(value = "Closed")
    val closed: ComponentsFswFR33010? = null,
    @SerialName(value = "Remifit")
    val remifit: ComponentsFswFR33010? = null,
    @SerialName(value = "FeedbackTest")
    val feedbackTest: ComponentsFswFR33010? = null,
    @SerialName(value = "EnteredVentedEcld")
    val enteredVentedEcld: ComponentsFswFR33010? = null
)
