package com.galvemex.mobileapps.userinterface.navigation

import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

internal class NavControllerSourceImpl(private val activityManager: ActivityManager) : NavControllerSource {
    /**
     * Resolved on every read, so it always follows the activity that is current at that moment; a
     * null current activity throws.
     */
    override val navController: NavController
        // The current activity is expected to be set whenever navigation is requested
        get() = activityManager.currentActivity!!.findNavController(R.id.nav_host_fragment)
}
