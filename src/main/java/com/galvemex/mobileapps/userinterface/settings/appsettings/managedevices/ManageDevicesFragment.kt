/*
 * Inflates the manage-devices layout, resolves its ManageDevicesViewModel and binds the two
 * together. The view model is then given the binding, which supplies its RecyclerView and builds
 * its confirmation dialog. This must happen here, because the view model's start throws if
 * initializeViews has not run.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class ManageDevicesFragment : PermissionScreenFragment<ManageDevicesViewModel>() {

    override val manualScreenName: ManualScreenName = ManualScreenName.MANAGE_DEVICES

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ManagedevicesFragmentBinding>(inflater, R.layout.managedevices_fragment, container, false)

        this.viewModel = ViewModelResolver.resolve(ManageDevicesViewModel::class.java)
        binding.viewModel = this.viewModel

        val vm = viewModel
        // This call must come before the view model is started, or start throws a
        // RuntimeException.
        vm.initializeViews(binding!!)

        return binding.root
    }

    companion object {
        /**
         * Shared by the class. It carries the screen's title resource, and all four boolean flags
         * are passed as false.
         */
        val navigationObject = NavigationObject(false, false, false, false, R.string.managedevices_title)
    }
}
