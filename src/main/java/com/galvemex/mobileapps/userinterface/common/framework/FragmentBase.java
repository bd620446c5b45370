/*
 * Base fragment that forwards each lifecycle callback to its view model after the framework's
 * handling, skipping every forward while viewModel is null. It also lets the hosting activity ask
 * the view model to handle back presses. The forwarded calls follow the fragment's own lifecycle,
 * and saveInstanceState is forwarded whenever the fragment saves its state.
 */
package com.galvemex.mobileapps.userinterface.common.framework;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of a screen with a view model: the subclass sets {@link #viewModel} while it
 * creates its view (Java subclasses write the field, Kotlin subclasses the property), and the
 * fragment drives the view model's lifecycle from its own.
 */
public abstract class FragmentBase<T extends ViewModel> extends Fragment {

    // region Members

    /**
     * The view model of this screen; set by the subclass in onCreateView.
     */
    protected T viewModel;

    // endregion

    // region Lifecycle

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so a viewModel assigned there receives create
        // here, once per fragment instance.
        if (viewModel != null) {
            viewModel.create();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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

    /**
     * Called by the hosting activity after the system handled the back button.
     *
     * @return true if the view model handled it
     */
    public boolean onBackPressed() {
        // False when no view model is set or when it declines, so the caller treats the press as
        // unhandled.
        return viewModel != null && viewModel.backPressed();
    }

    // endregion
}
