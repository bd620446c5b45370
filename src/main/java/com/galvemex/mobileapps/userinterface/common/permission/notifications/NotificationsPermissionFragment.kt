/*
 * Drives the onboarding notifications screen. The OK button either asks the system for the
 * notification permission or hands control to the view model, which moves the workflow on. The
 * permission is requested only on Android 13 (TIRAMISU) or later, and only while it is not yet
 * granted. requestedCount caps this at two requests: the first comes from the button, and the
 * second comes from onPermissionsDenied after the first denial. A grant, or a denial once both
 * requests are used, ends in onNotificationPermissionRequestResult.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.NotificationsPermissionFragmentBinding

/**
 * Enable notifications during the onboarding process.
 */
internal class NotificationsPermissionFragment : PermissionScreenFragment<NotificationsPermissionViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.ONBOARDING_ENABLE_NOTIFICATIONS

    /**
     * Counts the system requests made by this fragment: 0 before any request, 1 after the button's
     * request and 2 after the retry. It is a plain field, so a new fragment instance starts again
     * at 0.
     */
    private var requestedCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: NotificationsPermissionFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.notifications_permission_fragment, container, false
        )
        // Must be set before binding.viewModel below and before any click, since both read it.
        viewModel = ViewModelResolver.resolve(NotificationsPermissionViewModel::class.java)
        binding.notificationOkButton.setOnClickListener {
            // Requests the permission only on the first tap, when the OS needs a runtime grant and
            // it is missing. Later taps, older Android versions and an already granted permission
            // go straight to the view model.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !super.isNotificationPermissionGranted() &&
                requestedCount == 0
            ) {
                super.requestNotificationPermission(showDialog = false)
                // Moving to 1 lets onPermissionsDenied recognise the first denial and retry once.
                requestedCount++
            } else {
                viewModel.onNotificationPermissionRequestResult()
            }
        }
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * A grant advances the workflow at once, whichever request produced it.
     */
    override fun onPermissionsGranted() = viewModel.onNotificationPermissionRequestResult()

    /**
     * Example: the first denial sees requestedCount 1, requests again and moves it to 2. A second
     * denial sees 2 and advances the workflow. Below TIRAMISU, or if the permission is granted,
     * nothing happens here.
     */
    override fun onPermissionsDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !super.isNotificationPermissionGranted()
        ) {
            if (requestedCount == 1) {
                super.requestNotificationPermission(showDialog = false)
                requestedCount++
            } else {
                viewModel.onNotificationPermissionRequestResult()
            }
        }
    }

    /**
     * Builds a new PermissionDialogsHelper on each call and passes it the fragment's context, its
     * activity (which may be null) and the callback to run when the dialog closes.
     */
    override fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) =
        PermissionDialogsHelper().showNotificationPermissionRationale(requireContext(), activity, closedCallback)
}
