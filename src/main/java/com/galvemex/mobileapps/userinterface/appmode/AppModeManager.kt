package com.galvemex.mobileapps.userinterface.appmode

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.platformabstraction.KeyValueStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Class that manages persistence of the App Mode object
 */
@Suppress("MagicNumber")
class AppModeManager(
    private val keyValueStore: KeyValueStore,
    private val analyticsLogger: AnalyticsLogger,
) {
    /**
     * Key under which the mode's ordinal is stored as a double.
     */
    private val appMode = "appMode"

    /**
     * Seeded from the store at construction, so it starts with whatever mode was saved earlier.
     */
    private val _appModeStateFlow = MutableStateFlow<AppMode>(getAppMode())
    private val appModeStateFlow: StateFlow<AppMode> = _appModeStateFlow.asStateFlow()

    /**
     * Stores an AppMode object in the cache
     */
    fun saveIsAdvancedAppMode(isRegularAppModeValue: Boolean) {
        val appMode = if (isRegularAppModeValue) AppMode.ADVANCED else AppMode.CLASSIC

        // The store is written before the flow value changes, so collectors reading getAppMode()
        // see the same value.
        keyValueStore.storeDouble(this@AppModeManager.appMode, appMode.ordinal.toDouble())

        _appModeStateFlow.value = appMode

        analyticsLogger.setUserProperty("app_mode", if (isRegularAppModeValue) "advanced" else "classic")
    }

    /**
     * Retrieves an AppMode object from the cache
     */
    fun getAppMode(): AppMode {
        // The stored double is truncated to an ordinal index; with nothing stored, NOT_SPECIFIED
        // (0) is returned. A value outside 0..2 throws.
        return AppMode.entries[
                keyValueStore.retrieveDouble(
                    appMode,
                    AppMode.NOT_SPECIFIED.ordinal.toDouble()
                ).toInt()
            ]
    }

    /**
     * Retrieves an AppMode object flow from the cache
     */
    fun getAppModeStateFlow(): StateFlow<AppMode> {
        return appModeStateFlow
    }
}
