/*
 * Wraps a single Short that Gson serializes under the key SituationClusterForeignKey.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

internal data class HdSituation(
    @SerializedName("SituationClusterForeignKey")
    private val situationClusterForeignKey: Short
)
