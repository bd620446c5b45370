package com.galvemex.mobileapps.userinterface.settings.usage.settings.data

/**
 * Kind of setting edited on the health goal settings screen.
 */
sealed class SettingsRule {
    /**
     * default settings
     */
    object Default : SettingsRule()

    /**
     * activity settings (steps)
     */
    object StepsRule : SettingsRule()

    /**
     * activity settings (minutes)
     */
    object ActivityMinutesRule : SettingsRule()
}
