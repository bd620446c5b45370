/*
 * Builds the enable-Bluetooth step's view with data binding. onCreateView inflates the layout
 * without attaching it and resolves the view model through ViewModelResolver into the inherited
 * viewModel field. The view model then sets up its views from the binding. After that the view
 * model is bound to the layout, and the root view is returned for the framework to attach.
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
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablebluetoothFragmentBinding;

public final class PairingEnableBluetoothFragment extends FragmentBase<PairingEnableBluetoothViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        PairingEnablebluetoothFragmentBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.pairing_enablebluetooth_fragment, container, false);

        // Create ViewModel via ViewModelResolver
        viewModel = ViewModelResolver.resolve(PairingEnableBluetoothViewModel.class);
        // Called before setViewModel, so the view model gets the binding before the layout is
        // bound to it.
        viewModel.initializeViews(viewBinding);

        viewBinding.setViewModel(viewModel);

        return viewBinding.getRoot();
    }
}
