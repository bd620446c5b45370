/*
 * Inflates the settings layout through data binding, obtains the settings view model from the
 * resolver and binds it, so the layout's handlers route into that view model.
 */
package com.galvemex.mobileapps.userinterface.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBinding;

public final class SettingsFragment extends FragmentBase<SettingsViewModel> {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned root view to the
    // container itself.
    SettingsFragmentBinding settingsFragmentBinding =
        DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);

    // The resolved instance is stored in the inherited viewModel field, whose type the base
    // fragment is parameterised on.
    viewModel = ViewModelResolver.resolve(SettingsViewModel.class);

    // Setting the view model here gives the layout's binding expressions their target.
    settingsFragmentBinding.setViewModel(viewModel);
    return settingsFragmentBinding.getRoot();
  }
}
