/*
 * Dialog fragment for the settings spinner: it inflates its layout through data binding, obtains
 * its view model from ViewModelResolver, and asks DialogFragmentBase for full width.
 */
package com.galvemex.mobileapps.userinterface.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.SettingsSpinnerFragmentBinding;

public class SettingsSpinnerFragment extends DialogFragmentBase<SettingsSpinnerViewModel> {
    @Override
    public boolean getIsWidthMatchParent() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the view returned from
        // onCreateView.
        SettingsSpinnerFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_spinner_fragment, container, false);
        // Sets the inherited viewModel field each time the view is created.
        viewModel = ViewModelResolver.resolve(SettingsSpinnerViewModel.class);
        return binding.getRoot();
    }
}
