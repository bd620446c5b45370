/*
 * Pairs an Int program type with a Byte instance number, which Gson serializes as ProgramType and
 * InstanceNr.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

internal data class ProgramInstanceKey(
    @SerializedName("ProgramType")
    private val programType: Int,
    @SerializedName("InstanceNr")
    private val instanceNumber: Byte
)
