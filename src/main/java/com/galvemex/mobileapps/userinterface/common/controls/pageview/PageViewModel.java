package com.galvemex.mobileapps.userinterface.common.controls.pageview;

import android.widget.ImageView;

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;

import java.io.Serializable;

@SuppressWarnings("All")
public class PageViewModel extends ViewModelBase implements Serializable
{
    /**
     * The id of the image resource
     */
    private int imageResourceID;

    /**
     * The id of the title resource
     */
    private int titleResourcdeID;

    /**
     * The id of the description resource
     */
    private int descriptionResourceID;

    /**
     * Creates a new instance of this class
     *
     * @param pageDescriptor the page descriptor that describes the parameters to fill the page templates
     */
    public PageViewModel(PageDescriptor pageDescriptor)
    {
        // The three ids are copied once here. Later reads never consult the descriptor again, and
        // a null descriptor fails with a NullPointerException.
        super();

        this.imageResourceID = pageDescriptor.getImageResourceID();
        this.titleResourcdeID = pageDescriptor.getTitleResourceID();
        this.descriptionResourceID = pageDescriptor.getDescriptionResourceID();
    }

    /**
     * Sets the resource id of the image view
     *
     * @param imageView  the ImageView in charge of showing the image
     * @param resourceID the resource id of the image
     */
    public static void setImageViewResource(ImageView imageView, int resourceID)
    {
        // Static, so it needs no model instance. The id is passed on to the view without any
        // check.
        imageView.setImageResource(resourceID);
    }

    /**
     * Gets the id of the description resource
     *
     * @return the id of the description resource
     */
    public int getDescriptionResourceID()
    {
        return this.descriptionResourceID;
    }

    /**
     * Gets the id of the image resource
     *
     * @return the id of the image resource
     */
    public int getImageResourceID()
    {
        return this.imageResourceID;
    }

    /**
     * Gets the id of the title resource
     *
     * @return the id of the title resource
     */
    public int getTitleResourceID()
    {
        return this.titleResourcdeID;
    }
}
