/*
 * Serializes two integer lists, class keys and program types, under the Classes and ProgramTypes
 * JSON keys.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

internal data class ClassifierClassToProgramTypeMapping(
    @SerializedName("Classes") private val classes: List<Int>,
    @SerializedName("ProgramTypes") private val programTypes: List<Int>
)
