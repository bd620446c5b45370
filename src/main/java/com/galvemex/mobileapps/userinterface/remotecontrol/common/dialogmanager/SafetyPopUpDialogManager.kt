/*
 * Shows a safety information message box until the user has seen it, and records that in the
 * key-value store. showSafetyInfoDialog returns early if the stored flags say the box was read or
 * if one is already open. Otherwise it builds the box from translated text and an image that
 * depends on the app mode, attaches two observers, and shows it only while the current activity is
 * started. Pressing button one or dismissing the box writes both stored keys. Dismissing also
 * clears the in-memory flag.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isStarted

class SafetyPopUpDialogManager(
        private val keyValueStore: KeyValueStore,
        private val translationManager: TranslationManager,
        private val appModeManager: AppModeManager,
        private val activityManager: ActivityManager
) {

    /**
     * Kept in memory only, so it stops a second box from stacking while one is open. It is set
     * only after show runs and cleared on dismissal.
     */
    private var isCurrentlyShown = false

    fun showSafetyInfoDialog() {
        // For example, if the read flag is true but the stored marker still has its default of
        // 0.0, isPreviouslyShown is false and the box is shown again.
        if (isPreviouslyShown() || isCurrentlyShown) {
            return
        }

        val title = translationManager.translate("safety_info_title")
        val description = translationManager.translate("safety_info_description")
        val button = translationManager.translate("safety_info_btn")

        // The ADVANCED mode gets the regular image, and every other mode gets the simple one.
        val dialogFragment = MessageBoxDialogFragment.newInstance(
                description!!,
                title!!,
                button!!,
                "",
                if (appModeManager.getAppMode() == AppMode.ADVANCED) R.drawable.safety_info_regular else R.drawable.safety_info_simple,
                MessageBoxStyleOptions.SAFETY_INFO
        )

        // The observers are attached before show, so no click or dismissal can happen without
        // them.
        dialogFragment.dialogObserver = safetyInfoClickDialogObserver
        dialogFragment.dialogHiddenObserver = safetyInfoClickDialogDismissObserver

        // Only show the dialog while the current activity is started
        (activityManager.getCurrentActivity() as FragmentActivity).takeIf { it.isStarted() }?.let {
            dialogFragment.show(it.supportFragmentManager, "MessageBoxDialogFragment")

            // This is set only inside the let, so when the activity is not started nothing is
            // shown and a later call can try again.
            isCurrentlyShown = true
        }
    }

    private fun isPreviouslyShown(): Boolean {
        val oldVersionCode = keyValueStore.retrieveDouble("versionCodeForSafetyInfoUpdatedCase", 0.0)
        val infoIsRead = keyValueStore.retrieveBool("confirmSafetyInfoIsRead", false)

        // Both stored values must match: the marker is compared by exact double equality with the
        // same constant that setSafetyInfoDialogAsRead writes.
        return infoIsRead && oldVersionCode == 227.0
    }

    /**
     * Writes both keys that isPreviouslyShown checks, so every later call to showSafetyInfoDialog
     * returns early.
     */
    private fun setSafetyInfoDialogAsRead() {
        keyValueStore.storeBool("confirmSafetyInfoIsRead", true)
        keyValueStore.storeDouble("versionCodeForSafetyInfoUpdatedCase", 227.0)
    }

    private fun handleSafetyInfoButtonClick(button: MessageBoxDialogFragment.MessageBoxButton) {
        when (button) {
            // Only BUTTON_ONE marks the box as read here, but the dismiss observer marks it as
            // read anyway.
            MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE -> setSafetyInfoDialogAsRead()
            else -> {}
        }
    }

    /**
     * Property initializers run at construction, so this field is ready before
     * showSafetyInfoDialog is first called, even though it is declared below it.
     */
    private val safetyInfoClickDialogObserver = MessageBoxDialogButtonClickedObserver(
            ::handleSafetyInfoButtonClick
    )
    private val safetyInfoClickDialogDismissObserver = object : MessageBoxDialogFragment.MessageBoxDialogDismissedObserver {
        // Runs on every dismissal, whichever button was pressed, so any closed box counts as read.
        override fun onDialogDismissed() {
            isCurrentlyShown = false
            setSafetyInfoDialogAsRead()
        }
    }
}
