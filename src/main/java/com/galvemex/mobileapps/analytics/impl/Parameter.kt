/*
 * Wraps an analytics parameter key so that toString returns the raw key; the companion holds
 * shared instances, and FirebaseAnalytics attaches sessionUuid to every event it logs.
 */
package com.galvemex.mobileapps.analytics.impl

class Parameter(private val name: String) : com.galvemex.mobileapps.analytics.Parameter() {

    companion object {
        val contentType = Parameter("content_type")

        val value = Parameter("value")

        val sessionUuid = Parameter("session_uuid")

        val actionSide = Parameter("action_side")

        val program = Parameter("program")

        val fittingSide = Parameter("fitting_side")
    }

    override fun toString() = name
}
