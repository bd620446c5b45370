/*
 * Shows the active-program alignment dialog: a dialog with a transparent window background, whose
 * content is inflated through data binding against an HDAlignmentActiveProgramDialogViewModel. The
 * fragment hands itself to the view model through initializeViews so the model's button handler
 * can dismiss it, and that hand-off has to happen before the model is started, since its start
 * throws otherwise.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignmentactiveprogramdialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentActiveprogramDialogfragmentBinding;

public final class HDAlignmentActiveProgramDialogFragment extends DialogFragmentBase<HDAlignmentActiveProgramDialogViewModel> {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A ColorDrawable of 0 is fully transparent, which removes the default window background
        // so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Answers true to DialogFragmentBase's width query for this dialog.
     */
    @Override
    protected boolean getIsWidthMatchParent(){
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HdalignmentActiveprogramDialogfragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.hdalignment_activeprogram_dialogfragment, container, false);
        viewModel = ViewModelResolver.resolve(HDAlignmentActiveProgramDialogViewModel.class);
        // This runs before the model is bound and before the view is returned, so the dismiss
        // target is set before the model's start checks for it.
        viewModel.initializeViews(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
