/*
 * Builds and shows message-box dialogs for Bluetooth and notification permissions that are missing
 * or need explaining. The four public methods read their strings from the given context and pass
 * them to one of two private builders. One builder offers a button that opens this app's system
 * settings page. The other runs a caller-supplied callback when its single button is pressed. Both
 * builders store their click handler in one shared field before showing the dialog, so each new
 * dialog replaces the observer held before. Nothing is shown when the activity or its fragment
 * manager is null.
 */
package com.galvemex.mobileapps.userinterface.common.permission.bluetooth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions

class PermissionDialogsHelper {

    /**
     * Holds the observer of the most recently built dialog and is overwritten by each call to
     * either private builder.
     */
    private var missingPermissionsDialogObserver: MessageBoxDialogFragment.MessageBoxDialogObserver? = null

    /**
     * Show a dialog that informs that bluetooth permission missing and gives an option to open
     * application settings and grant the permission
     */
    fun showMissingBluetoothPermissionDialog(context: Context, activity: FragmentActivity?) {
        val dialogTitle = context.getString(R.string.missing_bluetooth_permission_title)
        val dialogDescription = context.getString(R.string.missing_bluetooth_permission_description)
        val dialogOpenSettingsBtnText = context.getString(R.string.open_app_settings)
        val dialogCancelBtnText = context.getString(R.string.all_cancel)
        // Button one is the open-settings action and button two is cancel, matching the order the
        // builder reacts to.
        showOpenSettingsDialog(dialogTitle, dialogDescription,
            dialogOpenSettingsBtnText, dialogCancelBtnText, activity)
    }

    /**
     * Show a dialog that informs that notifications permission missing and gives an option to open
     * application settings and grant the permission
     */
    fun showMissingNotificationPermissionDialog(context: Context, activity: FragmentActivity?) {
        val dialogTitle = context.getString(R.string.missing_notification_permission_title)
        val dialogDescription = context.getString(R.string.missing_notification_permission_description)
        val dialogOpenSettingsBtnText = context.getString(R.string.open_app_settings)
        val dialogCancelBtnText = context.getString(R.string.all_cancel)
        showOpenSettingsDialog(dialogTitle, dialogDescription,
            dialogOpenSettingsBtnText, dialogCancelBtnText, activity)
    }

    /**
     * Show a dialog that explains reasons why bluetooth permission is required
     */
    fun showBluetoothPermissionRationale(context: Context, activity: FragmentActivity?, callback: () -> Unit) {
        val bluetoothPermissionRationaleTitle = context.getString(R.string.bluetooth_permission_rationale_title)
        val bluetoothPermissionRationaleDescription = context.getString(R.string.bluetooth_permission_rationale_description)
        val bluetoothPermissionRationaleOkBtnText = context.getString(R.string.all_ok)
        // The callback is invoked only from the observer's button-one branch, so it is tied to the
        // OK press.
        showOkDialog(
            bluetoothPermissionRationaleTitle, bluetoothPermissionRationaleDescription,
            bluetoothPermissionRationaleOkBtnText, activity, callback)
    }

    /**
     * Show a dialog that explains reasons why notifications permission is required
     */
    fun showNotificationPermissionRationale(context: Context, activity: FragmentActivity?, callback: () -> Unit) {
        val notificationPermissionRationaleTitle = context.getString(R.string.notification_permission_rationale_title)
        val notificationPermissionRationaleDescription = context.getString(R.string.notification_permission_rationale_description)
        val notificationPermissionRationaleOkBtnText = context.getString(R.string.all_ok)
        showOkDialog(
                notificationPermissionRationaleTitle, notificationPermissionRationaleDescription,
                notificationPermissionRationaleOkBtnText, activity, callback
        )
    }

    /**
     * Display a dialog that informs that certain permission is missing and gives an option to open
     * application settings and grant that permission
     */
    private fun showOpenSettingsDialog(dialogTitle: String, dialogDescription: String,
                                       dialogButtonOneText: String, dialogButtonTwoText: String,
                                       activity: FragmentActivity?) {
        // Description comes before title in this factory's argument order; the fifth argument is
        // the position where showOkDialog passes a drawable resource.
        val messageBoxDialogFragment = MessageBoxDialogFragment.newInstance(
                dialogDescription, dialogTitle,
                dialogButtonOneText, dialogButtonTwoText, 0)
        missingPermissionsDialogObserver = object : MessageBoxDialogFragment.MessageBoxDialogObserver {
            override fun onButtonClicked(button: MessageBoxDialogFragment.MessageBoxButton) {
                // Only button one acts; the cancel button has no handler here, so a tap on it does
                // nothing beyond what the dialog itself does.
                if (button == MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Without an activity there is no package name for the settings URI, so the
                    // intent is built but never started.
                    if (activity != null) {
                        // A package-scheme URI, for example package:<this app's package name>,
                        // tells the settings screen which app's details page to open.
                        val uri = Uri.fromParts("package",
                            activity.packageName, null)
                        intent.data = uri
                        // NEW_TASK starts settings in its own task, NO_HISTORY drops it from the
                        // back stack once the user leaves it, and EXCLUDE_FROM_RECENTS keeps it
                        // out of the recent apps list.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        activity.startActivity(intent)
                    }
                }
            }
        }
        // The observer is attached before show, so the dialog already has it when it appears.
        messageBoxDialogFragment.dialogObserver = missingPermissionsDialogObserver
        // The dialog is shown under a fixed tag that both builders share; if the activity is null,
        // nothing is shown and the observer simply stays stored.
        activity?.supportFragmentManager?.let { messageBoxDialogFragment.show(it, "MessageBoxDialogFragment") }
    }

    /**
     * Display a simple dialog with "OK" button and execute a certain action when user presses "OK" button
     */
    private fun showOkDialog(dialogTitle: String, dialogDescription: String, dialogButtonText: String,
                             activity: FragmentActivity?, callback: () -> Unit) {
        // An empty second button label is passed, which leaves OK as the only labelled button;
        // this dialog uses the alert drawable and the safety-info style.
        val messageBoxDialogFragment = MessageBoxDialogFragment.newInstance(
                dialogDescription, dialogTitle, dialogButtonText,
                "", R.drawable.big_alert, MessageBoxStyleOptions.SAFETY_INFO)
        missingPermissionsDialogObserver = object : MessageBoxDialogFragment.MessageBoxDialogObserver {
            override fun onButtonClicked(button: MessageBoxDialogFragment.MessageBoxButton) {
                if (button == MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE) {
                    callback()
                }
            }
        }
        messageBoxDialogFragment.dialogObserver = missingPermissionsDialogObserver
        // Null handling matches the settings dialog: with no activity or fragment manager, the
        // dialog never appears and the callback can never fire.
        activity?.supportFragmentManager?.let { messageBoxDialogFragment.show(it, "MessageBoxDialogFragment") }
    }
}
