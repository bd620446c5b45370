/*
 * Shows a single tutorial page. newInstance stores the descriptor and view model factory as
 * serializable fragment arguments, onCreate reads them back, and onCreateView asks the factory for
 * a page view model and binds it to the inflated layout. playAnimation can be called by the
 * pager's owner at any time and does nothing until the view exists.
 */
package com.galvemex.mobileapps.userinterface.common.tutorial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor;
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase;
import com.galvemex.mobileapps.userinterface.databinding.TutorialpageFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialPageViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialViewModelFactory;

/**
 * A fragment displaying one tutorial page.
 */
public final class TutorialPageFragment extends FragmentBase<TutorialPageViewModel>
{
    /**
     * Bundle keys; newInstance and onCreate must use the same strings.
     */
    private static final String BUNDLE_PAGE_DESCRIPTOR_KEY = "pageDescriptor";
    private static final String BUNDLE_FACTORY_KEY = "pageViewModelFactory";

    /**
     * Restored from the arguments in onCreate and read in onCreateView, which runs after onCreate.
     */
    private PageDescriptor pageDescriptor;
    private TutorialViewModelFactory pageViewModelFactory;

    /**
     * Creates a new instance of TutorialPageFragment.
     * @param pageDescriptor            : The tutorial page descriptor.
     * @param pageViewModelFactory      : The factory to create tutorial page view models.
     * @return A new instance of a tutorial page fragment.
     */
    public static TutorialPageFragment newInstance(PageDescriptor pageDescriptor, TutorialViewModelFactory pageViewModelFactory)
    {
        // Values go into the arguments bundle rather than fields, so the framework can restore
        // them when it recreates the fragment.
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle bundle = new Bundle();
        // putSerializable only accepts Serializable values, so both the descriptor and the factory
        // type must be serializable.
        bundle.putSerializable(BUNDLE_PAGE_DESCRIPTOR_KEY, pageDescriptor);
        bundle.putSerializable(BUNDLE_FACTORY_KEY, pageViewModelFactory);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts or resumes the animation for this page.
     */
    public void playAnimation()
    {
        // getView is null before onCreateView and after the view is destroyed, for example when a
        // page is selected before its view exists; the call then returns quietly.
        View view = getView();
        if(view == null)
        {
            return;
        }

        // The layout may not contain the animation view, in which case lookup yields null and
        // nothing plays.
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.tutorialpage_animation_view);
        if(animationView != null)
        {
            animationView.playAnimation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments is only populated when the fragment was built through newInstance; created
        // any other way, these reads fail.
        this.pageDescriptor = (PageDescriptor) getArguments().getSerializable(BUNDLE_PAGE_DESCRIPTOR_KEY);
        this.pageViewModelFactory = (TutorialViewModelFactory) getArguments().getSerializable(BUNDLE_FACTORY_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TutorialpageFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.tutorialpage_fragment, container, false);
        // Lets a long description scroll inside its text view instead of being cut off.
        fragmentBinding.tutorialpageDescription.setMovementMethod(new ScrollingMovementMethod());

        // configure the page view model
        this.viewModel = this.pageViewModelFactory.createItemViewModel(this.pageDescriptor);

        fragmentBinding.setViewModel(this.viewModel);
        return fragmentBinding.getRoot();
    }
}
