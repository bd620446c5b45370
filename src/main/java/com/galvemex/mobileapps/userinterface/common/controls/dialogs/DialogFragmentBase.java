/*
 * Base dialog fragment that forwards each lifecycle callback to the subclass's view model after
 * the framework's own handling, ending with onCleared on destroy. onStart also sizes the dialog
 * window from getIsWidthMatchParent and getIsHeightMatchParent before it starts the view model.
 * Each forward is skipped while viewModel is null, so a subclass that has not set it yet gets no
 * view model calls.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvemex.mobileapps.userinterface.common.framework.ViewModel;

/**
 * Base dialog fragment with a view model: the subclass sets {@link #viewModel} while it creates
 * its view or dialog, and the dialog drives the view model's lifecycle from its own.
 */
public abstract class DialogFragmentBase<T extends ViewModel> extends DialogFragment {

    // region Members

    /**
     * The view model of this dialog; set by the subclass.
     */
    protected T viewModel;

    // endregion

    // region Properties

    /**
     * Whether the dialog window takes the whole width of the screen; false wraps its content.
     */
    public boolean getIsWidthMatchParent() {
        return false;
    }

    /**
     * Whether the dialog window takes the whole height of the screen; false wraps its content.
     */
    public boolean getIsHeightMatchParent() {
        return false;
    }

    // endregion

    // region Lifecycle

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after the dialog and view are created, so a viewModel assigned in
        // onCreateDialog or onCreateView is set by now and gets create once per fragment instance;
        // a viewModel assigned later misses create.
        if (viewModel != null) {
            viewModel.create();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then there is no
        // window to size; with both getters left false, the window wraps its content in both
        // directions.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                getIsWidthMatchParent() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                getIsHeightMatchParent() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.stop();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.saveInstanceState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    // endregion
}
