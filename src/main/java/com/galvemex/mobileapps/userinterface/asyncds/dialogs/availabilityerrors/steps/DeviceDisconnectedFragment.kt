/*
 * Builds the view for the device-disconnected step of the availability-error dialog. It inflates
 * the data-bound layout, resolves a DeviceDisconnectedViewModel and lets it style the views, then
 * binds it so that layout expressions can reach its spinner flag and button handlers.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorDeviceDisconnectedFragmentBinding

class DeviceDisconnectedFragment : FragmentBase<DeviceDisconnectedViewModel>() {

    companion object {
        fun getInstance(): DeviceDisconnectedFragment {
            return DeviceDisconnectedFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = DataBindingUtil.inflate<AdsAvailabilityErrorDeviceDisconnectedFragmentBinding>(
                inflater,
                R.layout.ads_availability_error_device_disconnected_fragment, container, false)
        // initializeViews must run here, before the view model is started, because the view
        // model's start throws a RuntimeException when the views were never initialized.
        val viewModel = ViewModelResolver.resolve(DeviceDisconnectedViewModel::class.java).apply { initializeViews(layout) }

        this.viewModel = viewModel
        layout.viewModel = this.viewModel

        return layout.root
    }
}
