package com.galvemex.mobileapps.analytics;

/**
 * Used to observe any changes in the user property set. This calls only when
 * a property is added, modified or removed.
 */


public abstract class UserPropertyObserver {
    /**
     * Only the property name is passed, so observers must read the new value themselves, for
     * example from getUserProperties.
     */
    public abstract void onUserPropertyChanged(String userPropertyName);
}
