/*
 * Defines two-way conversion between an analytics update context and its JSON string form.
 */
package com.galvemex.firmwareupdate.datalogging

import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext

internal interface AnalyticsUpdateContextJsonConverter {
    fun toJson(context: AnalyticsUpdateContext): String
    fun fromJson(json : String): AnalyticsUpdateContext
}
