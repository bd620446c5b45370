/*
 * Builds the usage screen view: it inflates the layout with data binding, resolves UsageViewModel,
 * marks its views initialized and binds it.
 */
package com.galvemex.mobileapps.userinterface.settings.usage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.UsageFragmentBinding;

public final class UsageFragment extends FragmentBase<UsageViewModel> {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    UsageFragmentBinding fragmentBinding =
        DataBindingUtil.inflate(inflater, R.layout.usage_fragment, container, false);

    viewModel = ViewModelResolver.resolve(UsageViewModel.class);
    // This call must come before the view model's start, which throws if initializeViews has not
    // run.
    viewModel.initializeViews(fragmentBinding);

    // The view model is set on the binding so its bindable getters feed the layout.
    fragmentBinding.setViewModel(viewModel);
    return fragmentBinding.getRoot();
  }
}
