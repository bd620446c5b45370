/*
 * Looks up string resources through the application context of whichever activity is current when
 * this is constructed.
 */
package com.galvemex.mobileapps.userinterface.common

import android.content.Context
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class ResourceManager(activityManager: ActivityManager) {

    private val context: Context

    init {
        // The application context is kept rather than the activity, so no reference to the
        // activity itself is held.
        context = activityManager.getCurrentActivity().applicationContext
    }

    fun getStringFromResourceId(resourceId: Int): String {
        return context.getString(resourceId)
    }
}
