/*
 * Base class for full-width tutorial dialogs in which subclasses only supply the page descriptors.
 * onCreateView inflates the tutorial layout, resolves a TutorialViewModel, and feeds it the views,
 * the child fragment manager and the pages before binding it. The view model's start throws unless
 * initializeViews has run, so that call must stay ahead of any start.
 */
package com.galvemex.mobileapps.userinterface.common.tutorial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor;
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver;
import com.galvemex.mobileapps.userinterface.databinding.TutorialFragmentBinding;

import java.util.List;

/**
 * Defines the base implementation for a tutorial dialog fragment.
 */
public abstract class TutorialDialogFragment extends DialogFragmentBase<TutorialViewModel>
{
    public static final int DELAY = 4000;

    /**
     * Called once per view creation; in right-to-left layouts the view model reverses the returned
     * list in place.
     */
    public abstract List<PageDescriptor> initializePageDescriptors();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TutorialFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.tutorial_fragment, container, false);

        // A view model is resolved again each time the view is created and stored in the inherited
        // field.
        viewModel = ViewModelResolver.resolve(TutorialViewModel.class);
        viewModel.initializeViews(dataBinding, this);
        // The child fragment manager is used because the page fragments live inside this dialog
        // fragment.
        viewModel.initializeFragmentManager(getChildFragmentManager());
        // Pages go in last; this also sets the initial index from the list size, and the pager
        // adapter is built later, on resume.
        viewModel.initializePageDescriptors(initializePageDescriptors());

        dataBinding.setViewModel(viewModel);

        return dataBinding.getRoot();
    }

    @Override
    protected boolean getIsWidthMatchParent() {
        return true;
    }
}
