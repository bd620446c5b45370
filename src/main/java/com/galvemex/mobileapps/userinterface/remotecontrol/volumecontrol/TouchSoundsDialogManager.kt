/*
 * Warns the user once when system touch sounds or lock-screen sounds are on, and offers a stored
 * opt-out. showTouchSoundsEnabledDialog checks an in-memory flag and a stored preference first,
 * then the two system sound settings. It then builds a localized two-button message box and shows
 * it only in a started activity. Button clicks come back through the observer field, and the
 * second button stores the opt-out so that later calls return early even after this manager is
 * recreated.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment.MessageBoxButton
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isStarted
import com.galvemex.mobileapps.userinterface.common.utility.SystemAudioManager

class TouchSoundsDialogManager(
        private val translationManager: TranslationManager,
        private val activityManager: ActivityManager,
        private val keyValueStore: KeyValueStore,
        private val context: Context
) {
    /**
     * Kept in memory only and set only after show succeeds, so it suppresses repeats for the
     * lifetime of this instance.
     */
    private var wasTouchSoundsEnabledWarningShown: Boolean = false

    private val messageBoxDialogObserver = MessageBoxDialogButtonClickedObserver { this.handleMessageBoxButtonClick(it) }

    fun showTouchSoundsEnabledDialog() {
        if (wasTouchSoundsEnabledWarningDialogShown()) {
            return
        }
        // Returns only when both settings are off, so one enabled setting is enough: touch sounds
        // off with lock-screen sounds on still shows the dialog.
        if (areSystemTouchSoundsDisabled() && areSystemLockScreenSoundsDisabled()) {
            return
        }
        val title = translationManager.translate("touchsoundsenableddialog_title")
        val message = translationManager.translate("touchsoundsenableddialog_message")
        val button1 = translationManager.translate("touchsoundsenableddialog_button1")
        val button2 = translationManager.translate("touchsoundsenableddialog_button2")
        // translate results are forced non-null here, so a key without a translation throws.
        val messageBoxDialog = MessageBoxDialogFragment.newInstance(message!!, title!!, button1!!, button2!!,
                messageBoxStyleOptions = MessageBoxStyleOptions.TOUCH_AND_SCREEN_LOCK)
        messageBoxDialog.dialogObserver = messageBoxDialogObserver
        // Only show (and remember as shown) while the current activity is started
        (activityManager.getCurrentActivity() as FragmentActivity).takeIf { it.isStarted() }?.let {
            messageBoxDialog.show(it.supportFragmentManager, "MessageBoxDialogFragment")
            wasTouchSoundsEnabledWarningShown = true
        }
    }

    private fun handleMessageBoxButtonClick(button: MessageBoxButton) {
        when (button) {
            // Nothing is stored here, so the dialog can appear again once a new manager instance
            // starts with the flag false.
            MessageBoxButton.BUTTON_ONE -> {
            }
            MessageBoxButton.BUTTON_TWO -> {
                keyValueStore.storeBool("doNotShowTouchSoundsWarningAgain", true)
            }
        }
    }

    private fun wasTouchSoundsEnabledWarningDialogShown(): Boolean {
        // Either source suppresses the dialog, and a missing stored key counts as false.
        return wasTouchSoundsEnabledWarningShown || keyValueStore.retrieveBool("doNotShowTouchSoundsWarningAgain", false)
    }

    private fun areSystemTouchSoundsDisabled(): Boolean = !SystemAudioManager.areTouchSoundsEnabled(context)
    private fun areSystemLockScreenSoundsDisabled(): Boolean = !SystemAudioManager.areLockScreenSoundsEnabled(context)
}
