/*
 * Shows the location permission screen and owns the system permission request for coarse and fine
 * location. The view model gets a lambda that launches the request. The launcher's result map is
 * reduced to one boolean and passed back through requestPermissionResultCallback. The launcher is
 * registered as a property initializer, so it is in place during fragment setup, as the Activity
 * Result API requires.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.permission

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.LocationPermissionFragmentBinding
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel

class LocationPermissionFragment : FragmentBase<LocationViewModel>() {

    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionResult ->

        // An empty result is treated as denied.
        val isGranted = permissionResult.isNotEmpty() &&
                !permissionResult.containsValue(false)

        // Any false entry means a denial. For example, coarse granted and fine denied gives false.
        viewModel.requestPermissionResultCallback(isGranted)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LocationPermissionFragmentBinding>(inflater, R.layout.location_permission_fragment, container, false)

        viewModel = ViewModelResolver.resolve(LocationViewModel::class.java)
        binding.viewModel = viewModel

        // The view model stores this lambda and runs it when Allow is clicked. The call also sets
        // the flag that start checks.
        viewModel.initializeViews { requestLocationPermission() }

        return binding.root
    }

    private fun requestLocationPermission() {
        // Both permissions go in one request, so the result map holds one entry for each.
        requestPermission.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
