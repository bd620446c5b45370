/*
 * Models four listening-situation answers for kotlinx.serialization, mapping PascalCase JSON keys
 * to camelCase properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class ComponentsHSListeningSituations010(

    @SerialName("BirdsChirping")
    val birdsChirping: ComponentsHSListeningSituations010ListeningSituationsAnswer,

    @SerialName("HardTimeHearingOthers")
    val hardTimeHearingOthers: ComponentsHSListeningSituations010ListeningSituationsAnswer,

    @SerialName("LoudEnoughButMumbled")
    val loudEnoughButMumbled: ComponentsHSListeningSituations010ListeningSituationsAnswer,

    @SerialName("NoisyEnvironment")
    val noisyEnvironment: ComponentsHSListeningSituations010ListeningSituationsAnswer
)
