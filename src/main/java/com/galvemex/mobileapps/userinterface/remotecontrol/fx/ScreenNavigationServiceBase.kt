package com.galvemex.mobileapps.userinterface.remotecontrol.fx

/**
 * Allow fxs to navigate between Screens
 */
abstract class ScreenNavigationServiceBase {
    /**
     * Navigate to Home screen
     */
    abstract fun onHomeNavigation()
    /**
     * Navigate to Rating screen
     */
    abstract fun onRatingNavigation()
    /**
     * Navigate to Tips screen
     */
    abstract fun onTipsNavigation()
    /**
     * Navigate to Usage screen
     */
    abstract fun onUsageNavigation()
    /**
     * Received unknown navigation tag
     */
    abstract fun onUnknownNavigation()

    /**
     * Navigate to screen associated with the fxNavigation parameter
     * @param fxNavigation the navigation tag
     */
    fun navigateToScreen(fxNavigation: FxNavigation) {
        // Exhaustive over FxNavigation, so adding an enum value fails compilation until a branch
        // and matching abstract handler are added.
        when (fxNavigation) {
            FxNavigation.HOME -> onHomeNavigation()
            FxNavigation.RATING -> onRatingNavigation()
            FxNavigation.USAGE -> onUsageNavigation()
            FxNavigation.TIPS -> onTipsNavigation()
            // Unrecognised tags still go through a hook so subclasses decide whether to ignore or
            // report them.
            FxNavigation.UNKNOWN -> onUnknownNavigation()
        }
    }
}
