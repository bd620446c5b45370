package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tone results for both ears, the left ear and the right ear.
 *
 * @param both Test result for both ears.
 * @param left Test result for the left ear.
 * @param right Test result for the right ear.
 */


@Serializable

data class ComponentsHSToneResults010 (

    /* Test result for both ears. */
    @SerialName(value = "Both")
    val both: ComponentsHSResultsDbHL010? = null,

    /* Test result for the left ear. */
    @SerialName(value = "Left")
    val left: ComponentsHSResultsDbHL010? = null,

    /* Test result for the right ear. */
    @SerialName(value = "Right")
    val right: ComponentsHSResultsDbHL010? = null

)
