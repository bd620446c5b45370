/*
 * Wraps one scenario foreign key as a single-field JSON object.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class ForeignKey(
    @SerializedName("ScenarioForeignKey")
    private val scenarioForeignKey: Int
)
