/*
 * Shows the first screen of the pairing workflow and guards its start button with a Bluetooth
 * permission check. On API 31 and later, a click continues only when the pairing permission is
 * already granted. Otherwise it asks for the permission, and onPermissionsGranted resumes the same
 * start call once the base screen reports a grant. Below API 31 the click goes straight to the
 * view model. The missing-permission and rationale dialogs are delegated to
 * PermissionDialogsHelper.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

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
import com.galvemex.mobileapps.userinterface.databinding.PairingIntroductionFragmentBinding

class PairingIntroductionFragment : PermissionScreenFragment<PairingIntroductionViewModel>() {

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.PAIRING_INTRODUCTION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding: PairingIntroductionFragmentBinding? =
            DataBindingUtil.inflate(inflater, R.layout.pairing_introduction_fragment, container, false)

        viewModel = ViewModelResolver.resolve(PairingIntroductionViewModel::class.java)

        // From API 31 on, the Bluetooth pairing permission must be granted before starting
        @Suppress("SDKVersionBasedCheck")
        dataBinding!!.pairingintroductionStartButton.setOnClickListener {
            // Older API levels have no runtime Bluetooth pairing permission, so the else branch
            // starts at once.
            if (Build.VERSION.SDK_INT >= 31) {
                if (super.isPairingPermissionGranted()) {
                    viewModel.onStartButtonClicked()
                } else {
                    // Pairing does not start here. If the permission is granted, the flow resumes
                    // through onPermissionsGranted.
                    super.requestBluetoothPairPermissions(true)
                }
            } else {
                viewModel.onStartButtonClicked()
            }
        }

        // The view model gets the binding only after the click listener is attached, and is bound
        // to the layout last.
        viewModel.initializeViews(dataBinding)

        dataBinding.viewModel = viewModel

        return dataBinding.root
    }

    override fun onPermissionsGranted() {
        viewModel.onStartButtonClicked()
    }

    override fun showMissingBluetoothPermissionDialog() {
        PermissionDialogsHelper().showMissingBluetoothPermissionDialog(requireContext(), activity)
    }

    /**
     * closedCallback is passed through unchanged, so the base screen learns when the rationale
     * dialog closes.
     */
    override fun showBluetoothPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper().showBluetoothPermissionRationale(requireContext(), activity, closedCallback)
    }
}
