/*
 * Reports a light theme unless the night-mode bits equal UI_MODE_NIGHT_YES; null resources or
 * configuration count as light.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import android.content.res.Configuration

fun Context.isPhoneThemeLight(): Boolean {
    val isDarkTheme =
        resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    return !isDarkTheme
}
