package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusFragmentBinding

/**
 * Shows details of the current Hearing Device Status.
 */
class HearingDeviceStatusFragment : PermissionFragmentBase<HearingDeviceStatusViewModel>() {
    // Lifecycle Interface
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate main classes binding
        val binding = DataBindingUtil.inflate<HearingdevicestatusFragmentBinding>(inflater,
                R.layout.hearingdevicestatus_fragment, container, false)

        // Set view model
        viewModel = ViewModelResolver.resolve(HearingDeviceStatusViewModel::class.java!!)

        // Set binding view model
        binding.hearingDeviceViewModel = viewModel

        // Set left and right sides v.m.
        binding.leftHlConnection.hearingDeviceViewModel= viewModel
        // Both side layouts share the one view model with the parent binding, so left and right
        // state come from the same instance.
        binding.rightHlConnection.hearingDeviceViewModel = viewModel

        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        return binding.getRoot()
    }

}
