/*
 * Builds the enable-location step's view with data binding. It inflates the layout without
 * attaching it to the container and resolves the view model via ViewModelResolver into the
 * inherited viewModel field. It then binds the view model to the layout and returns the root view
 * for the framework to attach.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablelocationFragmentBinding;

public final class PairingEnableLocationFragment extends FragmentBase<PairingEnableLocationViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        PairingEnablelocationFragmentBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.pairing_enablelocation_fragment, container, false);

        // Create ViewModel via ViewModelResolver
        viewModel = ViewModelResolver.resolve(PairingEnableLocationViewModel.class);

        // This sets the layout's viewModel variable, so the layout's binding expressions read
        // their state from this view model.
        viewBinding.setViewModel(viewModel);

        return viewBinding.getRoot();
    }
}
