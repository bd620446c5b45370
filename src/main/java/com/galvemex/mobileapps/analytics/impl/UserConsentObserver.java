/*
 * Maps the opt-out flag onto collection: opt-out enabled turns analytics collection off, and
 * opt-out disabled turns it back on.
 */
package com.galvemex.mobileapps.analytics.impl;

final class UserConsentObserver extends com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver {
    private final FirebaseAnalytics firebaseAnalytics;

    public UserConsentObserver(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onOptOutEnabledChanged(boolean enabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(!enabled);
    }
}
