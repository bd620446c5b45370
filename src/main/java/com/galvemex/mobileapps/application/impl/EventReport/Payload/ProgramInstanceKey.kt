/*
 * Keys a program by type and instance number, the latter serialized as InstanceNr.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class ProgramInstanceKey(
    @SerializedName("ProgramType")
    private val programType: Int,
    @SerializedName("InstanceNr")
    private val instanceNumber: Int
)
