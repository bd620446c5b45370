/*
 * Persists analytics update contexts as JSON strings in shared preferences, keeping one entry per
 * device serial number and converting through the injected converter. Saving overwrites any
 * earlier entry for the same serial. Reading returns null when nothing is stored, and deleting
 * removes the entry. Every write goes through apply, so it returns before the data reaches disk.
 */
package com.galvemex.firmwareupdate.datalogging

import android.content.SharedPreferences
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext

/**
 * Stores AnalyticsUpdateContext. Uses device's serial number as a unique key.
 */
internal class AnalyticsUpdateContextStorage(
    private val sharedPref: SharedPreferences,
    private val jsonConverter: AnalyticsUpdateContextJsonConverter
) {

    fun saveAnalyticsUpdateContext(context: AnalyticsUpdateContext) {
        with(sharedPref.edit()) {
            putString(
                getItemKey(context.deviceContext.serialNumber),
                jsonConverter.toJson(context)
            )
            apply()
        }
    }

    /**
     * Puts all contexts into one editor so a single apply commits them together; when two contexts
     * share a serial, the later one in the list wins.
     */
    fun saveAnalyticsUpdateContexts(contexts: List<AnalyticsUpdateContext>) {
        with(sharedPref.edit()) {
            contexts.forEach {
                putString(
                    getItemKey(it.deviceContext.serialNumber),
                    jsonConverter.toJson(it)
                )
            }
            apply()
        }
    }

    fun getAnalyticsUpdateContext(serialNumber: String): AnalyticsUpdateContext? {
        val json = sharedPref.getString(getItemKey(serialNumber), null)
        return json?.let { jsonConverter.fromJson(it) }
    }

    fun deleteAnalyticsUpdateContext(serialNumber: String) {
        with(sharedPref.edit()) {
            remove(getItemKey(serialNumber))
            apply()
        }
    }

    /**
     * Example: serial ABC123 gives the key ABC123;analytics_update_context.
     */
    private fun getItemKey(serialNumber: String): String {
        return "${serialNumber};${KEY_SUFFIX}"
    }
}

internal const val KEY_SUFFIX = "analytics_update_context"
