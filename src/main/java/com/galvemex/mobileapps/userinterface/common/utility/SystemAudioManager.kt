/*
 * Reads two system sound settings, treating a missing setting as enabled (default 1) and any
 * nonzero value as on.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import android.provider.Settings

import kotlin.jvm.JvmStatic

object SystemAudioManager {

    @JvmStatic
    fun areTouchSoundsEnabled(applicationContext: Context): Boolean =
        Settings.System.getInt(
            applicationContext.contentResolver,
            Settings.System.SOUND_EFFECTS_ENABLED, 1
        ) != 0

    /**
     * The setting key is passed as a raw string rather than a Settings constant.
     */
    @JvmStatic
    fun areLockScreenSoundsEnabled(applicationContext: Context): Boolean =
        Settings.System.getInt(
            applicationContext.contentResolver,
            "lockscreen_sounds_enabled", 1
        ) != 0
}
