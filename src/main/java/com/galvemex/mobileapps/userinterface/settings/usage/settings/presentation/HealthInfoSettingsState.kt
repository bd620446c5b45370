package com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation

import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.SettingsRule

/**
 * Settings value together with the rule it belongs to.
 */
data class HealthInfoSettingsState(
    val settingsData: String,
    val settingsRule: SettingsRule
)
