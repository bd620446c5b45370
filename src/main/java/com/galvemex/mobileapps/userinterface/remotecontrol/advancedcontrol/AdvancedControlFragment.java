/*
 * Builds the advanced control dialog from its data-binding layout. onCreateView resolves the view
 * model, hands it the binding and this fragment, then binds the view model to the layout.
 * onViewCreated assigns the dialog's window animation style, and the width override returns true.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolFragmentBinding;

/**
 * User interface for the advanced controls dialog: ambient balance and tinnitus noiser.
 */
public final class AdvancedControlFragment extends DialogFragmentBase<AdvancedControlViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdvancedcontrolFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.advancedcontrol_fragment, container, false);

        // initializeViews must run before the view model's start, which throws a RuntimeException
        // if the views were never handed over.
        viewModel = ViewModelResolver.resolve(AdvancedControlViewModel.class);
        viewModel.initializeViews(binding, this);
        // Binding is set after initializeViews, so the bindable getters read a view model that
        // already holds its sliders and dialog.
        binding.setViewModel(viewModel);
        View root = binding.getRoot();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the window animation style for the dialog's enter and exit transitions; this needs
        // the dialog's window, which the code expects to exist by now.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AdvancedControl;
    }

    @Override
    protected boolean getIsWidthMatchParent() {
        return true;
    }
}
