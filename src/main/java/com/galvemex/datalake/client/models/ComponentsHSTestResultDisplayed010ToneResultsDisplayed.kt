package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents hearing screening tone results once screening is done. */
@Serializable
data class ComponentsHSTestResultDisplayed010ToneResultsDisplayed (
    /** Results for both ears. */
    @SerialName(value = "Both")
    val both: ComponentsHSTestResultDisplayed010BothDisplayed? = null
) {
    /**
     * The empty companion object gives extension functions a place to attach to this type.
     */
    companion object
}
