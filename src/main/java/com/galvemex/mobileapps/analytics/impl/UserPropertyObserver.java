/*
 * Pushes a changed user property to analytics: each change notice is queued onto the main thread,
 * where the current value is looked up in the repository by name and forwarded.
 */
package com.galvemex.mobileapps.analytics.impl;

import com.galvemex.mobileapps.analytics.UserProperty;
import com.galvemex.mobileapps.analytics.UserPropertyRepository;

import java.util.ArrayList;

public final class UserPropertyObserver extends com.galvemex.mobileapps.analytics.UserPropertyObserver {
    private final FirebaseAnalytics firebaseAnalytics;
    private final UserPropertyRepository userPropertyRepository;

    public UserPropertyObserver(FirebaseAnalytics firebaseAnalytics, UserPropertyRepository userPropertyRepository) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.userPropertyRepository = userPropertyRepository;
    }

    @Override
    public void onUserPropertyChanged(final String userPropertyName) {
        ThreadHelper.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The repository is read when the runnable runs, not when the change was reported,
                // so the value sent is the latest one.
                updateUserProperty(userPropertyName);
            }
        });
    }

    private void updateUserProperty(String userPropertyName) {
        ArrayList<UserProperty> userProperties = userPropertyRepository.getUserProperties();
        for (UserProperty property: userProperties
             ) {
            // Every entry with a matching name is forwarded in list order; a null name passed in
            // matches nothing.
            if (property.getName().equals(userPropertyName)) {
                firebaseAnalytics.setUserProperty(property.getName(), property.getValue());
            }
        }
    }
}
