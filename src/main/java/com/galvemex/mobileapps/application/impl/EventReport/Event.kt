/*
 * One reported event as Gson writes it: category and action as their serialized names, a list of
 * payloads, and the trigger time string under "TriggeredOn".
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName
import com.galvemex.mobileapps.application.impl.EventReport.Payload.Payload

data class Event(
        @SerializedName("Category")
        private val category: Category,

        @SerializedName("Action")
        private val action: Action,

        @SerializedName("Payload")
        private val payload: ArrayList<Payload>,

        @SerializedName("TriggeredOn")
        private val triggerOn: String
)
