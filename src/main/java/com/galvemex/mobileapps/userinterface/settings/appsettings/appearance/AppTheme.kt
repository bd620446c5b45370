package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

/**
 * Theme choices; AppearanceManager persists the ordinal, so entry order must not change.
 */
enum class AppTheme {
    AUTOMATIC, LIGHT, DARK
}
