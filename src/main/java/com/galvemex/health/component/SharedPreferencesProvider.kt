/*
 * Opens the component's two private SharedPreferences files, one for settings and one for keys,
 * both resolved through the application context.
 */
package com.galvemex.health.component

import android.content.Context
import android.content.SharedPreferences

private const val HEALTH_PREFERENCES_SETTINGS = "preferences_health_component"
private const val HEALTH_PREFERENCES_KEYS = "keys_health_component"

internal object SharedPreferencesProvider {

    fun getSettingsSharedPreferences(context: Context): SharedPreferences {
        return context.getPreferences(HEALTH_PREFERENCES_SETTINGS)
    }

    fun Context.getKeysSharedPreferences(): SharedPreferences {
        return getPreferences(HEALTH_PREFERENCES_KEYS)
    }

    /**
     * Both getters go through here, and MODE_PRIVATE keeps each file private to this app.
     */
    fun Context.getPreferences(name: String): SharedPreferences {
        return applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

}
