/*
 * Implements the context JSON conversion by handing both directions to an injected Gson instance.
 */
package com.galvemex.firmwareupdate.datalogging

import com.google.gson.Gson
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext

internal class AnalyticsUpdateContextJsonConverterGsonImpl(private val gson: Gson) :
    AnalyticsUpdateContextJsonConverter {
    override fun toJson(context: AnalyticsUpdateContext): String =
        gson.toJson(context, AnalyticsUpdateContext::class.java)

    /**
     * Passing the class explicitly lets Gson rebuild the concrete context type, and malformed JSON
     * makes Gson throw instead of returning a context.
     */
    override fun fromJson(json: String) : AnalyticsUpdateContext =
        gson.fromJson(json, AnalyticsUpdateContext::class.java)
}
