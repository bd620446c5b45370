package com.galvemex.mobileapps.userinterface.common.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a custom page adapter displaying pages of a tutorial.
 */
public final class TutorialPageAdapter extends FragmentStatePagerAdapter
{
    private List<PageDescriptor> pageDescriptors;
    private TutorialViewModelFactory factory;
    /**
     * Cache indexed by position; gaps hold null until that page is first created.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Initializes a new TutorialPageAdapter.
     * @param fm                        : The Fragment manager.
     * @param pageDescriptors           : A list of page descriptors.
     * @param viewModelFactory          : The view model factory.
     */
    public TutorialPageAdapter(FragmentManager fm, List<PageDescriptor> pageDescriptors, TutorialViewModelFactory viewModelFactory)
    {
        super(fm);

        this.pageDescriptors = pageDescriptors;
        this.factory = viewModelFactory;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Only the upper bound is checked; a negative position fails in the list access below
        // instead.
        if (position >= this.pageDescriptors.size())
        {
            throw new IndexOutOfBoundsException("Attempted to create a fragment for a position that does not exist.");
        }

        // Returns the cached fragment, so the view model can call getItem again and reach the page
        // that is already shown.
        if (this.fragments.size() > position)
        {
            // we already have a fragment at that position
            Fragment fragment = this.fragments.get(position);
            if (fragment != null)
            {
                // return that fragment
                return fragment;
            }
        }

        // need to create a new fragment
        Fragment fragment = TutorialPageFragment.newInstance(this.pageDescriptors.get(position), this.factory);

        // insert the fragment into the list
        while (this.fragments.size() <= position)
        {
            // Pads with nulls so set() can address the position; for example, position 3 on an
            // empty list adds four entries.
            this.fragments.add(null);
        }
        this.fragments.set(position, fragment);

        return fragment;
    }

    @Override
    public int getCount()
    {
        return this.pageDescriptors.size();
    }
}
