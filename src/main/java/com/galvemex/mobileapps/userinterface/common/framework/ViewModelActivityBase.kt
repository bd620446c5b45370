package com.galvemex.mobileapps.userinterface.common.framework

import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager

/**
 * Base view model of an activity
 */
class ViewModelActivityBase(private val appearanceManager: AppearanceManager) : ViewModelBase() {

    // region Public methods

    /**
     * Update the user property describing the app theme
     *
     * @param isPhoneThemeLight true if phone theme is light, otherwise false
     */
    fun updateAppTheme(isPhoneThemeLight: Boolean) {
        // Only records the phone theme as a user property.
        this.appearanceManager.updateAppThemeUserProperty(isPhoneThemeLight)
    }

    // endregion
}
