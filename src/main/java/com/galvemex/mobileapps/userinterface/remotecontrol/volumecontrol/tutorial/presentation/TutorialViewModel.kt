/*
 * Builds the tutorial tips for the current app mode. tipsList is a getter, so each read asks
 * AppModeManager for the mode and builds a fresh list. That list comes from one of the two private
 * builders, and the result is also shaped by Application.isOptimaFlavor(). Each tip only holds
 * resource ids, which the UI resolves.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.presentation

import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.data.TipItem

class TutorialViewModel(private val appModeManager: AppModeManager) : ViewModelBase() {
    /**
     * A new list is created on every access, so a mode change shows up on the next read. Callers
     * that compare by identity will see a different list each time.
     */
    val tipsList: List<TipItem>
        get() = when (appModeManager.getAppMode()) {
            // Only ADVANCED selects the regular tips. Every other mode value falls through to the
            // simple tips.
            AppMode.ADVANCED -> generateTipsForRegularMode()
            else -> generateTipsForSimpleMode()
        }

    private fun generateTipsForRegularMode(): List<TipItem> {
        val list = mutableListOf(
            TipItem(
                lottieAnimation = R.raw.tip1_regular,
                title = R.string.tutorialvolumecontrol1_title,
                description = R.string.tutorialvolumecontrol1_description
            ),
            TipItem(
                lottieAnimation = R.raw.tip2_regular,
                title = R.string.tutorialvolumecontrol2_title,
                description = R.string.tutorialvolumecontrol2_description
            ),
            TipItem(
                lottieAnimation = R.raw.tip3_regular,
                title = R.string.tutorialvolumecontrol3_title,
                description = R.string.tutorialvolumecontrol3_description
            ),
            TipItem(
                lottieAnimation = R.raw.tip4_regular,
                title = R.string.tutorialvolumecontrol4_title,
                description = R.string.tutorialvolumecontrol4_description
            )
        )
        // Regular mode has four tips, or five when the flavor check returns true.
        if (Application.isOptimaFlavor()) {
            list.add(
                TipItem(
                    lottieAnimation = R.raw.tip5_regular,
                    title = R.string.tutorialvolumecontrol5_title,
                    description = R.string.tutorialvolumecontrol5_description
                )
            )
        }
        return list
    }

    /**
     * Reuses the regular titles 1–3 but pairs them with the simple description strings and the
     * simple animations.
     */
    private fun generateTipsForSimpleMode(): List<TipItem> {
        val list = mutableListOf(
            TipItem(
                lottieAnimation = R.raw.tip1_simple,
                title = R.string.tutorialvolumecontrol1_title,
                description = R.string.tutorialvolumecontrol1_simple_description
            ),
            TipItem(
                lottieAnimation = R.raw.tip2_simple,
                title = R.string.tutorialvolumecontrol2_title,
                description = R.string.tutorialvolumecontrol2_simple_description
            )
        )
        // Simple mode has two tips, or three when the flavor check returns true.
        if (Application.isOptimaFlavor()) {
            list.add(
                TipItem(
                    lottieAnimation = R.raw.tip3_simple,
                    title = R.string.tutorialvolumecontrol3_title,
                    description = R.string.tutorialvolumecontrol3_simple_description
                )
            )
        }
        return list
    }
}
