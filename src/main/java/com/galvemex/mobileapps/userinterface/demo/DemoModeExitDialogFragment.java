/*
 * Shows the demo-mode exit dialog. It inflates the dialog layout through data binding, resolves
 * its view model, hands that view model this fragment and then binds it to the layout.
 */
package com.galvemex.mobileapps.userinterface.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.DemomodeexitDialogBinding;

public final class DemoModeExitDialogFragment extends DialogFragmentBase<DemoModeExitDialogViewModel> {

    // Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        DemomodeexitDialogBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.demomodeexit_dialog, parent, false);
        viewModel = ViewModelResolver.resolve(DemoModeExitDialogViewModel.class);
        // Runs before setViewModel, so anything the view model prepares from the fragment is in
        // place when the binding first evaluates its expressions.
        viewModel.initializeViews(this);
        dialogBinding.setViewModel(viewModel);

        return dialogBinding.getRoot();
    }

    /**
     * Answers the base class's width query with false for this dialog.
     */
    @Override
    public boolean getIsWidthMatchParent() {
        return false;
    }
}
