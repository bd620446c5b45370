/*
 * The report's Context section: the end user, plus "HI" strings that default to an empty list.
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName

data class Context(
        @SerializedName("EndUser")
        private val endUser: EndUser,

        @SerializedName("HI")
        private val hi: ArrayList<String> = arrayListOf()
)
