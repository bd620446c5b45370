/*
 * Holds the two version strings nested under an HIIdentification's HiVersion key.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class HIVersion(
    @SerializedName("HiType")
    private val hiType: String,
    @SerializedName("ImageVersion")
    private val imageVersion: String
)
