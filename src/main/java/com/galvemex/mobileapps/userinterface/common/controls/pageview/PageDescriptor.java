package com.galvemex.mobileapps.userinterface.common.controls.pageview;

import java.io.Serializable;

/**
 * Immutable holder of three resource ids for one page. It is Serializable so it can be stored
 * along with the pages that use it.
 */
@SuppressWarnings("All")
public class PageDescriptor implements Serializable
{
    /**
     * The id of the image resource
     */
    private int imageResourceID;

    /**
     * The id of the title resource
     */
    private int titleResourceID;

    /**
     * The id of the description resource
     */
    private int descriptionResourceID;

    /**
     * Creates a new instance of this class
     *
     * @param imageResourceID       the id of the image resource
     * @param titleResourceID       the id of the title resource
     * @param descriptionResourceID the id of the description resource
     */
    public PageDescriptor(int imageResourceID, int titleResourceID, int descriptionResourceID)
    {
        // Values are stored as given. No id is checked, so 0 or an unknown id reaches the view
        // unchanged.
        this.imageResourceID = imageResourceID;
        this.titleResourceID = titleResourceID;
        this.descriptionResourceID = descriptionResourceID;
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
        return this.titleResourceID;
    }
}
