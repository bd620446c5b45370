package com.galvemex.mobileapps.userinterface.common.controls.pageview;

import java.io.Serializable;

@SuppressWarnings("All")
public final class PageViewModelFactory implements Serializable
{
    /**
     * Creates a new instance of the page view model
     *
     * @param pageDescriptor the page descriptor that describes the parameters to fill the page templates
     * @return a new instance of the page view model
     */
    public PageViewModel createItemViewModel(PageDescriptor pageDescriptor)
    {
        // Returns a new model on every call. Nothing is cached or shared between calls.
        return new PageViewModel(pageDescriptor);
    }
}
