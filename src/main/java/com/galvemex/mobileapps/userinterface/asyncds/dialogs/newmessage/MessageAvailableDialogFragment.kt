/*
 * Decides when to show a dialog announcing pending remote fitting sessions, shows it, and
 * remembers in shared preferences which pending session IDs the dialog has already covered.
 * showMessageAvailableDialog goes through canShowAdsNewMessageAvailableDialog, which skips the
 * routing activity and an already attached dialog. It then shows the dialog only when some pending
 * ID is missing from the stored set, and overwrites that set with the current pending IDs.
 * markDialogShownForCurrentSessions records the same set without showing anything. On the instance
 * side, onCreate resolves the view model, hands it this dialog and wires its navigation events
 * before the view is inflated and bound.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BluetoothPermissionDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsMessageAvailableDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.startup.RoutingActivity

class MessageAvailableDialogFragment : BluetoothPermissionDialogFragmentBase<MessageAvailableDialogViewModel>() {

    // region Static Fields

    companion object {
        private const val PREFERENCES_FILE_NAME = "asyncDsPreferencesFileName"
        private const val PREFERENCES_KEY_ADS_UNREAD_MESSAGE_IDS = "preferencesKeyAdsUnreadMessageIds"

        /**
         * These flags live in the companion object, so every instance and caller shares one value.
         */
        var hasNewMessageNotificationArrived: Boolean = false

        var hasNewSessionDataArrived: Boolean = false

        fun showMessageAvailableDialog(
            fragmentActivity: FragmentActivity,
            sessionProvider: SessionProvider
        ) {
            if (canShowAdsNewMessageAvailableDialog(fragmentActivity, sessionProvider)) {
                // This tag must match the lookup in canShowAdsNewMessageAvailableDialog, which
                // relies on it to avoid stacking a second dialog.
                MessageAvailableDialogFragment().show(fragmentActivity.supportFragmentManager, "MessageAvailableDialogFragment")
            }
        }

        /**
         * Overwrites the stored set with the current pending IDs, so sessions already pending no
         * longer trigger the dialog; with no pending sessions the stored set becomes empty.
         */
        fun markDialogShownForCurrentSessions(currentActivity: Activity, sessionProvider: SessionProvider) {
            val pendingRemoteSessionIds = sessionProvider.fittingSessions
                .filter {
                    it.state == FittingSessionState.PENDING
                }
                .map {
                    it.id
                }
                .toSet()

            updateUnreadRemoteSessionIDs(pendingRemoteSessionIds, currentActivity)
        }

        /**
         * Sets the message flag and clears the session-data flag, so right after this call the two
         * never both read true.
         */
        fun onNewNotification() {
            hasNewSessionDataArrived = false
            hasNewMessageNotificationArrived = true
        }

        // region Helper Methods

        private fun canShowAdsNewMessageAvailableDialog(
            fragmentActivity: FragmentActivity,
            sessionProvider: SessionProvider
        ): Boolean {
            if (fragmentActivity is RoutingActivity) {
                // We always wait for the start up experience to complete before showing the new message dialog
                return false
            }

            if (fragmentActivity.supportFragmentManager.findFragmentByTag("MessageAvailableDialogFragment") != null) {
                // If we're already showing the message available dialog we can not show it again
                return false
            }

            val unreadRemoteSessionIDSet = loadUnreadRemoteSessionIDs(fragmentActivity)
            val pendingRemoteSessionIds = sessionProvider.fittingSessions
                .filter {
                    it.state == FittingSessionState.PENDING
                }
                .map {
                    it.id
                }
                .toSet()
            // Example: with stored {a, b} and pending {b, c}, the difference is {c}, so the dialog
            // shows; with pending {b} nothing is left and no dialog shows; with no pending
            // sessions the result is always false.
            val canShowDialog = (pendingRemoteSessionIds - unreadRemoteSessionIDSet).any()

            if (canShowDialog) {
                // Since we will show the dialog for these remote session we need to update the
                // unread remote sessions setting for future checks.
                updateUnreadRemoteSessionIDs(pendingRemoteSessionIds, fragmentActivity)
            }
            return canShowDialog
        }

        /**
         * A missing or null stored set becomes empty, so on the first run any pending session lets
         * the dialog show.
         */
        private fun loadUnreadRemoteSessionIDs(currentActivity: Activity): Set<String> {
            return currentActivity.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                .getStringSet(PREFERENCES_KEY_ADS_UNREAD_MESSAGE_IDS, setOf()) ?: setOf()
        }

        /**
         * The stored set is replaced rather than merged, so IDs that are no longer pending drop
         * out; apply writes the change asynchronously.
         */
        private fun updateUnreadRemoteSessionIDs(unreadRemoteSessionIDSet: Set<String>, currentActivity: Activity) {
            currentActivity.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(PREFERENCES_KEY_ADS_UNREAD_MESSAGE_IDS, unreadRemoteSessionIDSet)
                .apply()
        }

        // endregion
    }

    // endregion

    // region BluetoothPermissionDialogFragmentBase<MessageAvailableDialogViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = ViewModelResolver.resolve(MessageAvailableDialogViewModel::class.java)
        // The view model needs this dialog before it starts, because its start throws when
        // initializeViews has not run.
        viewModel.initializeViews(this)
        this.viewModel = viewModel

        this.processNavigationEvents(this.viewModel as NavigationViewModelBase)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding: AdsMessageAvailableDialogFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ads_message_available_dialog_fragment,
            container,
            false
        )

        // viewModel was assigned in onCreate, which runs before onCreateView.
        binding.viewModel = viewModel
        return binding.root
    }

    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.let {
            // Lets a tap outside the dialog dismiss it.
            it.setCanceledOnTouchOutside(true)
        }

        return dialog
    }

    override fun getIsWidthMatchParent(): Boolean {
        return true
    }

    // endregion
}
