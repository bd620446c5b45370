/*
 * Wraps one situation-cluster foreign key as a one-field JSON object.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class HdSituation(
    @SerializedName("SituationClusterForeignKey")
    private val situationClusterForeignKey: Int
)
