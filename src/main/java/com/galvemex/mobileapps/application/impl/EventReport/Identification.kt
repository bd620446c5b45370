/*
 * Phone details for a report, written as four strings: PhoneOS, PhoneOSVersion, PhoneModel and
 * PhoneLanguage. Gson reads the private fields by reflection.
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName

data class Identification(
        @SerializedName("PhoneOS")
        private val os: String,

        @SerializedName("PhoneOSVersion")
        private val osVersion: String,

        @SerializedName("PhoneModel")
        private val model: String,

        @SerializedName("PhoneLanguage")
        private val language: String)
