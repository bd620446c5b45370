package com.galvemex.platformabstraction.location;

import android.app.Activity;

/**
 * Provides access to the current {@code Activity}.
 */
public interface ActivityProvider {

    /**
     * Retrieves the current {@code Activity} in the foreground for further processing.
     *
     * @return The current {@code Activity}.
     */
    Activity getCurrentActivity();

}
