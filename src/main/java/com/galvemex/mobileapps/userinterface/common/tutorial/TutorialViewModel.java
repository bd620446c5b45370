/*
 * Drives the tutorial pager: it holds the page list, current index and views, and turns next,
 * previous and swipe events into index changes, bound property notifications and dialog dismissal.
 * The owning dialog calls initializeViews, initializeFragmentManager and
 * initializePageDescriptors. start then checks that the views are set, and each resume resets the
 * index and builds a new adapter and page listener. In right-to-left layouts the page list is
 * reversed, so the first page sits at the highest pager index and the first and last checks swap.
 */
package com.galvemex.mobileapps.userinterface.common.tutorial;

import android.content.Context;
import android.databinding.Bindable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.databinding.TutorialFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialViewModelFactory;

import java.util.Collections;
import java.util.List;

final public class TutorialViewModel extends ViewModelBase
{
    /**
     * Set only by initializeViews; start throws while it is false.
     */
    private boolean areViewsInitialized;
    private FragmentManager fragmentManager;
    /**
     * A pager position, not a page number: with 3 pages in a right-to-left layout, the first page
     * is at index 2.
     */
    private int currentIndex = 0;
    private List<PageDescriptor> pageDescriptors;
    private TutorialPageAdapter pageAdapter;
    private TutorialViewPager viewPager;
    private TabLayout tabLayout;
    private DialogFragmentBase<TutorialViewModel> dialogFragment;
    private TutorialViewModelFactory viewModelFactory;
    private Context context;
    /**
     * Kept so the next resume can remove it before adding a new one; without that, each resume
     * would add another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Initialize a new TutorialViewModel.
     * @param activityManager : The activity manager.
     * @param viewModelFactory : The requested View Model factory.
     */
    public TutorialViewModel(ActivityManager activityManager, TutorialViewModelFactory viewModelFactory)
    {
        this.viewModelFactory = viewModelFactory;
        // Only the application context is kept; it is passed to every isRTLLayout check.
        context = activityManager.getCurrentActivity().getApplicationContext();
    }

    @Override
    public void start()
    {
        super.start();
        ensureViewsAreInitialized();
    }

    private void setInitialCurrentIndex()
    {
        // Example: with 4 pages in right-to-left, the index becomes 3, where the reversed list
        // holds the first descriptor.
        if(isRTLLayout(this.context))
        {
            // Requires pageDescriptors to be set already; an empty list would give -1.
            this.currentIndex = this.pageDescriptors.size() - 1;
        }
        else
        {
            this.currentIndex = 0;
        }
        // generated data binding property id
        notifyPropertyChanged(52);
    }

    @Override
    public void resume()
    {
        super.resume();
        // The index is reset on every resume, so showFragments always reopens the tutorial at its
        // first page.
        setInitialCurrentIndex();
        showFragments();
    }

    @Bindable
    public boolean getIsFirstScreen()
    {
        boolean isFirstScreen;
        if(isRTLLayout(this.context))
        {
            // Right-to-left example: with 4 pages, the first screen is index 3.
            isFirstScreen = (this.currentIndex == this.pageDescriptors.size() - 1);
        }
        else
        {
            isFirstScreen = (this.currentIndex == 0);
        }
        return isFirstScreen;
    }

    @Bindable
    public boolean getIsLastScreen()
    {
        boolean isLastScreen;
        if(isRTLLayout(this.context))
        {
            // Right-to-left: the last page ends up at index 0 after reversal.
            isLastScreen = (this.currentIndex == 0);
        }
        else
        {
            isLastScreen = (this.currentIndex == this.pageDescriptors.size() - 1);
        }
        return isLastScreen;
    }

    /**
     * Handle the onClick event of the close button.
     * @param v : The clicked view.
     */
    public void onCloseButtonClicked(View v)
    {
        this.dialogFragment.dismiss();
    }

    private void forward()
    {
        // Left-to-right only: next on the last page closes the dialog, and otherwise the pager
        // moves one page up with smooth scrolling.
        if(!isRTLLayout(this.context) && this.getIsLastScreen())
        {
            this.dialogFragment.dismiss();
        }
        else
        {
            // The pre-increment updates the field before the pager receives it; ids 52 and 54 are
            // notified so bound views re-read their values.
            this.viewPager.setCurrentItem(++this.currentIndex, true);
            notifyPropertyChanged(52);
            notifyPropertyChanged(54);
        }
    }

    private void reverse()
    {
        // Right-to-left only: reaching index 0, the last page, closes the dialog instead of
        // stepping further.
        if(isRTLLayout(this.context) && this.getIsLastScreen())
        {
            this.dialogFragment.dismiss();
        }
        else
        {
            this.viewPager.setCurrentItem(--this.currentIndex);
            notifyPropertyChanged(52);
            notifyPropertyChanged(54);
        }
    }

    /**
     * Handle the onClick event of the next button.
     * @param v : The clicked view.
     */
    public void onNextButtonClicked(View v)
    {
        // Re-reads the pager's position so the step starts from the page actually shown, even if
        // the user swiped.
        this.currentIndex = this.viewPager.getCurrentItem();
        if(isRTLLayout(this.context))
        {
            // Right-to-left: next moves toward lower indices because the pages are stored
            // reversed.
            this.reverse();

        }
        else
        {
            this.forward();
        }
    }

    /**
     * Handle the onClick event of the previous button.
     * @param v : The clicked view.
     */
    public void onPreviousButtonClicked(View v)
    {
        this.currentIndex = this.viewPager.getCurrentItem();
        if(isRTLLayout(this.context))
        {
            // Right-to-left: previous moves toward higher indices; forward only dismisses in
            // left-to-right layouts, so here it always advances.
            this.forward();
        }
        else
        {
            this.reverse();
        }
    }


    /**
     * Initialize the list of page descriptors for this tutorial.
     * @param descriptors : The page descriptors.
     */
    public void initializePageDescriptors(List<PageDescriptor> descriptors)
    {
        this.pageDescriptors = descriptors;
        if(isRTLLayout(this.context))
        {
            // Reverses the given list in place, so the caller's list object itself is reordered,
            // not a copy.
            Collections.reverse(this.pageDescriptors);
        }
        // Must run after the list is stored and reversed, because the right-to-left start index
        // depends on its size.
        setInitialCurrentIndex();
    }

    /**
     * Initialize the fragment manager.
     * @param fragmentManager : The fragment manager.
     */
    public void initializeFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Initialize the views.
     * @param binding : The data binding containing the views.
     * @param dialog : The dialog.
     */
    public void initializeViews(TutorialFragmentBinding binding, DialogFragmentBase<TutorialViewModel> dialog)
    {
        this.viewPager = binding.tutorialViewpager;
        this.tabLayout = binding.tabLayout;
        this.dialogFragment = dialog;

        // Flag set last, after all three references are stored.
        this.areViewsInitialized = true;
    }

    private void ensureViewsAreInitialized()
    {
        if (!this.areViewsInitialized)
        {
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
        }
    }

    private void showFragments()
    {
        // A new adapter and listener are created on every resume; the previous listener is removed
        // first.
        this.pageAdapter = new TutorialPageAdapter(this.fragmentManager, this.pageDescriptors, this.viewModelFactory);
        // Each resume creates a new adapter, so its cached fragments start empty.
        this.viewPager.setAdapter(this.pageAdapter);
        // count - 1 keeps every page alive, so 5 pages keep 4 off-screen neighbours; ViewPager
        // raises values below 1, such as a single page's 0, to 1.
        this.viewPager.setOffscreenPageLimit(this.pageAdapter.getCount() - 1);
        // Set after the adapter is attached, so the position refers to the new page set.
        this.viewPager.setCurrentItem(this.currentIndex);
        if(this.pageChangeListener != null)
        {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Swipes and button moves both update the index here, keeping it in step with the
                // pager.
                currentIndex = position;
                // The adapter returns the fragment it cached for this position, creating one if
                // absent; it only builds TutorialPageFragment instances, so the cast holds.
                TutorialPageFragment fragment = (TutorialPageFragment) pageAdapter.getItem(position);
                if(fragment != null)
                {
                    fragment.playAnimation();
                }
                notifyPropertyChanged(52);
                notifyPropertyChanged(54);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);

        // Called after the adapter is set, so the tab indicator builds one tab per page of the new
        // adapter.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
