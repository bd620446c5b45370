/*
 * Holds two integer lists that Gson maps to and from the keys in each @SerializedName; the fields
 * are private, so outside code reaches them only through Gson or the generated equals, hashCode
 * and toString.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

internal data class EndUserAdjustmentConfig(
    @SerializedName("SupportedAdjustments")
    private val supportedAdjustments: List<Int>,
    @SerializedName("HdUiConfiguredAdjustments")
    private val hdUiConfiguredAdjustments: List<Int>
)
