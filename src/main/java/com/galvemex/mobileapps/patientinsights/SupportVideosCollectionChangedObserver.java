package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * A observer to listen for changes to support video Collection.
 *
 **/
public abstract class SupportVideosCollectionChangedObserver {

    /**
     * Gets called whenever a change has been made to support video collection, e.g. when new videos are fetched from
     * the server. Implementations should update the local support video collection accordingly and should store the
     * collection for later offline use.
     */
    public abstract void onCollectionChanged(ArrayList<Video> videos);
}
