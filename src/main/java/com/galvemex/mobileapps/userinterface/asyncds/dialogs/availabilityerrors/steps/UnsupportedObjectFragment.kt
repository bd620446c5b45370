/*
 * Shows the unsupported-object step of the availability error workflow by inflating its
 * data-binding layout and attaching a resolved UnsupportedObjectViewModel. onCreateView resolves
 * the view model, runs its initializeViews on the new binding, stores it on the fragment and hands
 * it to the layout. The view model's start check therefore passes once the view exists.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBinding

class UnsupportedObjectFragment : FragmentBase<UnsupportedObjectViewModel>() {

    // region Public Static Methods

    companion object {
        fun getInstance() : UnsupportedObjectFragment {
            return UnsupportedObjectFragment()
        }
    }

    // endregion

    // region FragmentBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding: AdsAvailabilityErrorUnsupportedObjectFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ads_availability_error_unsupported_object_fragment,
            container,
            false
        )

        val viewModel = ViewModelResolver.resolve(UnsupportedObjectViewModel::class.java as Class<UnsupportedObjectViewModel>)
        // This must run before the view model starts, because its start throws a RuntimeException
        // otherwise.
        viewModel.initializeViews(binding)
        this.viewModel = viewModel
        binding.viewModel = this.viewModel
        return binding.root
    }

    // endregion
}
