/*
 * Groups the identifying fields of one HI, nesting its version as an HIVersion object.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
data class HIIdentification(
    @SerializedName("AssignedSide")
    private val assignedSide: String,
    @SerializedName("HiLabel")
    private val hiLabel: String,
    @SerializedName("HiVersion")
    private val hiVersion: HIVersion,
    @SerializedName("PrivateLabel")
    private val privateLavel: Short,
    @SerializedName("ProductDisplayName")
    private val name: String,
    @SerializedName("SerialNumber")
    private val serialNumber: String
)
