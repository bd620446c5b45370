/*
 * Builds the view for the network-disconnected step of the availability-error dialog. getInstance
 * stores an isApplying flag in the fragment's arguments, and onCreateView reads it back and passes
 * it with the binding to the view model's initializeViews. Keeping the flag in the arguments
 * Bundle rather than in a field means Android restores it when it recreates the fragment.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorNetworkDisconnectedFragmentBinding

class NetworkDisconnectedFragment : FragmentBase<NetworkDisconnectedViewModel>() {

    companion object {

        /**
         * Bundle key shared by getInstance and onCreateView; both must use this same constant for
         * the flag to round-trip.
         */
        private const val KEY_AVAILABILITY_ERROR_NETWORK_DISCONNECT_IS_APPLYING = "key_availability_error_network_disconnect_is_applying"

        fun getInstance(isApplying: Boolean): NetworkDisconnectedFragment {
            val networkDisconnectedFragment = NetworkDisconnectedFragment()
            val bundle = Bundle()

            bundle.putBoolean(KEY_AVAILABILITY_ERROR_NETWORK_DISCONNECT_IS_APPLYING, isApplying)
            networkDisconnectedFragment.arguments = bundle

            return networkDisconnectedFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Falls back to false when the fragment was created without arguments, for example through
        // its default constructor instead of getInstance.
        val isApplying = arguments?.getBoolean(KEY_AVAILABILITY_ERROR_NETWORK_DISCONNECT_IS_APPLYING) ?: false

        val layout = DataBindingUtil.inflate<AdsAvailabilityErrorNetworkDisconnectedFragmentBinding>(
                inflater,
                R.layout.ads_availability_error_network_disconnected_fragment, container, false)
        val viewModel = ViewModelResolver.resolve(NetworkDisconnectedViewModel::class.java).apply { initializeViews(layout, isApplying) }

        this.viewModel = viewModel
        layout.viewModel = this.viewModel

        return layout.root
    }
}
