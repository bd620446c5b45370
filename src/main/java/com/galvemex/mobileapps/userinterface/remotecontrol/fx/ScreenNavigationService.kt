package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialDialogFragment

/**
 * Contains navigation logic for fx to navigate between Screens
 *
 * @param activityManager Activity manager instance
 */
class ScreenNavigationService(private val activityManager: ActivityManager) : ScreenNavigationServiceBase() {
    override fun onUsageNavigation() {
        // Implement only one navigation for one screen
    }

    override fun onUnknownNavigation() {
        // Implement only one navigation for one screen
    }

    override fun onHomeNavigation() {
        // Implement only one navigation for one screen
    }

    override fun onRatingNavigation() {
        // Implement only one navigation for one screen
    }

    /**
     * The only navigation with an action here; every other tag is deliberately a no-op.
     */
    override fun onTipsNavigation() {
        // Show the tutorial dialog on top of the current activity
        val currentActivity = activityManager.currentActivity
        val fragment = TutorialDialogFragment()
        // The tag lets the fragment manager find this dialog again; calling twice adds a second
        // dialog, since nothing checks for an existing one.
        fragment.show((currentActivity as FragmentActivity).supportFragmentManager, "TutorialDialogFragment")
    }
}
