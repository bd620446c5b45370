/*
 * Top-level object that Gson serializes, joining the Context, Event and Identification sections
 * under those JSON keys.
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName

data class EventReport(
        @SerializedName("Context")
        private val context: Context,

        @SerializedName("Event")
        private val event: Event,

        @SerializedName("Identification")
        private val identification: Identification
)
