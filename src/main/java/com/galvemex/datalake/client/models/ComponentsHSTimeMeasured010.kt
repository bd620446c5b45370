package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents information about the elapsed time */
@Serializable
data class ComponentsHSTimeMeasured010 (
    /** Measured duration in milliseconds */
    @SerialName(value = "DurationInMilliseconds")
    val durationInMilliseconds: Int?
) {
    /**
     * The empty companion object lets extensions be called on the type name itself.
     */
    companion object
}
