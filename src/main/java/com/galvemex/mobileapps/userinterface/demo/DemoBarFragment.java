/*
 * Inflates the demo bar layout through data binding and attaches a resolved DemoBarViewModel to
 * it. Long presses on the bar's root layout are swallowed so they have no effect.
 */
package com.galvemex.mobileapps.userinterface.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.DemobarFragmentBinding;

public final class DemoBarFragment extends FragmentBase<DemoBarViewModel> {

    // Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DemobarFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.demobar_fragment, container, false);
        // The view model is resolved and stored before setViewModel, so the binding receives a
        // real instance rather than null.
        viewModel = ViewModelResolver.resolve(DemoBarViewModel.class);
        binding.setViewModel(viewModel);

        binding.demobarLayout.setOnLongClickListener(new DemoBarLongClickListener());

        return binding.getRoot();
    }

    /**
     * Returning true marks the long press as handled, so the view runs no default long-press
     * handling after it.
     */
    private class DemoBarLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Consume the long press without any further action
            return true;
        }
    }
}
