/*
 * Creates the view for the app settings screen: it inflates the layout with data binding, fetches
 * AppSettingsViewModel from the resolver and sets it on the binding before returning the root
 * view.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding;

public final class AppSettingsFragment extends FragmentBase<AppSettingsViewModel> {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppSettingsFragmentBinding appSettingsFragmentBinding =
        DataBindingUtil.inflate(inflater, R.layout.app_settings_fragment, container, false);

    // The view model is resolved on every view creation and kept in the inherited field used by
    // the base fragment.
    viewModel = ViewModelResolver.resolve(AppSettingsViewModel.class);

    // Without this call, the layout's bound handlers and properties would have no object to read
    // from.
    appSettingsFragmentBinding.setViewModel(viewModel);
    return appSettingsFragmentBinding.getRoot();
  }
}
