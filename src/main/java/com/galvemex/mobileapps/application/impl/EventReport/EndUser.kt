/*
 * Gson object that holds only the time zone string, under "Timezone".
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName

data class EndUser(@SerializedName("Timezone") private val timeZone: String)
