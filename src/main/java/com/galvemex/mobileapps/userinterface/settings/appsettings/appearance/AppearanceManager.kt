/*
 * Persists the carousel appearance and app theme in a key-value store, republishes each as a
 * StateFlow, and mirrors choices into analytics user properties. Both flows start from the stored
 * values at construction. The init block then starts a main-thread collector that pushes every
 * theme into AppCompatDelegate's default night mode. The save methods write the store, then update
 * the flow, then set the analytics property.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import androidx.appcompat.app.AppCompatDelegate
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppearanceManager(
    private val keyValueStore: KeyValueStore,
    private val analyticsLogger: AnalyticsLogger
) {
    /**
     * Store keys; changing either one makes earlier saved values unreachable.
     */
    private val pictureAppearance = "pictureAppearance"
    private val appThemeAppearance = "appTheme"
    private val _appearanceStateFlow = MutableStateFlow<Appearance>(getAppearance())
    val appearanceStateFlow: StateFlow<Appearance> = _appearanceStateFlow.asStateFlow()
    private val _appThemeStateFlow = MutableStateFlow<AppTheme>(getAppTheme())
    val appThemeStateFlow: StateFlow<AppTheme> = _appThemeStateFlow.asStateFlow()

    /**
     * Must stay after the flow fields: properties initialize in declaration order, and
     * syncAppTheme reads appThemeStateFlow.
     */
    init {
        syncAppTheme()
    }

    private fun syncAppTheme(): Job {
        // Nothing cancels this collector. A StateFlow replays its current value to it, so the
        // stored theme is applied at construction and again on each change.
        return GlobalScope.launch(Dispatchers.Main) {
            appThemeStateFlow.collect { theme ->

                val applyTheme = when(theme) {
                    AppTheme.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                }
                AppCompatDelegate.setDefaultNightMode(applyTheme)
            }
        }
    }

    fun saveAppearance(appearance: Appearance) {
        keyValueStore.storeBool(pictureAppearance, appearance == Appearance.PICTURES)
        _appearanceStateFlow.value = appearance
        analyticsLogger.setUserProperty("carousel_appearance", if (appearance == Appearance.ICONS) "icons" else "pictures")
    }

    /**
     * With no saved value, the default of true yields PICTURES.
     */
    fun getAppearance(): Appearance = if (keyValueStore.retrieveBool(pictureAppearance, true)) Appearance.PICTURES else Appearance.ICONS

    fun saveAppTheme(appTheme: AppTheme, isPhoneThemeLight: Boolean) {
        keyValueStore.storeDouble(appThemeAppearance, appTheme.ordinal.toDouble())
        _appThemeStateFlow.value = appTheme
        updateAppThemeUserProperty(isPhoneThemeLight)
    }

    fun updateAppThemeUserProperty(isPhoneThemeLight: Boolean) {
        val appTheme = appThemeStateFlow.value
        val appThemeName = when (appTheme) {
            // AUTOMATIC resolves to the phone theme, so AUTOMATIC on a light phone gives
            // light_automatic, while DARK gives dark_custom.
            AppTheme.AUTOMATIC -> if (isPhoneThemeLight) "light" else "dark"
            AppTheme.LIGHT -> "light"
            AppTheme.DARK -> "dark"
        }
        val choiceValue = if (appTheme == AppTheme.AUTOMATIC) "automatic" else "custom"
        analyticsLogger.setUserProperty("app_theme", "${appThemeName}_$choiceValue")
    }

    /**
     * The ordinal is stored as a double; with nothing saved it defaults to ordinal 0, which is
     * AUTOMATIC.
     */
    private fun getAppTheme(): AppTheme = AppTheme.entries[keyValueStore.retrieveDouble(appThemeAppearance, AppTheme.AUTOMATIC.ordinal.toDouble()).toInt()]
}
