/*
 * Gson writes each event category by its SerializedName string. For example, TECHNICALQUALITIES is
 * written as "TechnicalQualities".
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName

enum class Category {
    @SerializedName("Accessory")
    ACCESSORY,

    @SerializedName("General")
    GENERAL,

    @SerializedName("HI")
    HI,

    @SerializedName("Paring")
    PARING,

    @SerializedName("Satisfaction")
    SATISFACTION,

    @SerializedName("TechnicalQualities")
    TECHNICALQUALITIES,

    @SerializedName("UI")
    UI
}
