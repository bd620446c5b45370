/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
 * registry here serves. Only the members the app calls; it records nothing and sends nothing.
 */
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /**
     * Kept only in memory here; Firebase persists this setting across restarts.
     */
    private boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }
}
