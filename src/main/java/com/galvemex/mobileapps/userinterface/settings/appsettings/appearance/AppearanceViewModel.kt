/*
 * Backs the appearance settings screen: it keeps the stored picture-or-icon appearance and the app
 * mode in state flows that are read once at construction, and it passes the theme flow straight
 * through from AppearanceManager. Each user change is saved through AppearanceManager first. Only
 * then is the local flow updated. Theme choices are turned into an AppTheme and saved together
 * with whether the phone theme given at construction was light.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppearanceViewModel(
    private val appearanceManager: AppearanceManager,
    appModeManager: AppModeManager,
    phoneTheme: PhoneTheme
) : PermissionViewModelBase(), EmptyPermissionProvider {

    enum class PhoneTheme {
        Light,
        Dark
    }

    /**
     * This is computed once from the constructor argument, so a later change of the system theme
     * does not reach this instance.
     */
    private val isPhoneThemeLight = phoneTheme == PhoneTheme.Light

    /**
     * The flow starts from the stored appearance; after that it changes only through
     * changeAppearance.
     */
    private val _pictureAppearance = MutableStateFlow(appearanceManager.getAppearance() == Appearance.PICTURES)
    val pictureAppearance: StateFlow<Boolean> = _pictureAppearance
    /**
     * This is a snapshot of the mode at construction, and nothing in this class writes to it
     * afterwards.
     */
    private val _appMode = MutableStateFlow(appModeManager.getAppMode())
    val appMode: StateFlow<AppMode> = _appMode

    /**
     * The getter hands back the manager's own flow on every access, so theme state lives in
     * AppearanceManager and not in this view model.
     */
    val appThemeFlow: StateFlow<AppTheme> get() = appearanceManager.appThemeStateFlow

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    fun changeAppearance(isPictureAppearance: Boolean) {
        if (isPictureAppearance) {
            appearanceManager.saveAppearance(Appearance.PICTURES)
        } else {
            appearanceManager.saveAppearance(Appearance.ICONS)
        }
        // The flow is set after the save, so observers see a value that has already been stored.
        _pictureAppearance.value = isPictureAppearance
    }

    fun selectAutomaticTheme(isAutomaticAppearance: Boolean) {
        // Automatic wins whenever it is on. When it is turned off on a light phone, the result is
        // LIGHT; on a dark phone it is DARK. The fixed theme therefore matches what the user was
        // already seeing.
        val appTheme = when {
            isAutomaticAppearance -> AppTheme.AUTOMATIC
            isPhoneThemeLight -> AppTheme.LIGHT
            else -> AppTheme.DARK
        }
        setAppTheme(appTheme)
    }

    fun selectDarkTheme(isDarkThemeSelected: Boolean) {
        setAppTheme(if (isDarkThemeSelected) AppTheme.DARK else AppTheme.LIGHT)
    }

    private fun setAppTheme(appTheme: AppTheme) {
        // Every save also carries the phone's light/dark state, whichever theme was chosen.
        appearanceManager.saveAppTheme(appTheme, isPhoneThemeLight)
    }
}
