package com.galvemex.mobileapps.coreutilities.framework;

import android.app.Activity;

/**
 * Provides the current {@link Activity}.
 */
public interface ActivityProvider {

    /**
     * Returns the current activity or null if none.
     *
     * @return current {@link Activity}
     */
    Activity getCurrentActivity();
}
