package com.galvemex.mobileapps.platformabstraction.applicationstate.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.galvemex.mobileapps.platformabstraction.ApplicationState;
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether the app is in the foreground by watching every activity's lifecycle callbacks,
 * and tells registered observers only when the state actually changes.
 */
public final class ApplicationStateProvider extends com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider implements Application.ActivityLifecycleCallbacks {
    private static final long ON_PAUSE_DELAY = 2000;
    private final PlatformLogger platformLogger;
    private List<ApplicationStateObserver> observers;
    private ApplicationState applicationState;
    private Activity currentActivity;
    private Runnable pendingOnPauseNotification;
    private Handler handler;

    public ApplicationStateProvider(Application application,PlatformLogger platformLogger) {
        this.observers= new ArrayList<>();
        // Starts as FOREGROUND, so if an activity is stopped before any has started, the app still
        // switches to BACKGROUND and observers are told.
        this.applicationState = ApplicationState.FOREGROUND;
        // The no-argument Handler binds to the looper of the constructing thread, so this must be
        // built on a thread with a looper, normally the main thread.
        this.handler = new Handler();
        this.platformLogger = platformLogger;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void registerObserver(ApplicationStateObserver observer)
    {
        this.observers.add(observer);
    }

    public void unregisterObserver(ApplicationStateObserver observer)
    {
        this.observers.remove(observer);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the most recently started or resumed activity can move the app to the background;
        // stopping an older activity that is being replaced does not.
        this.currentActivity = activity;
        handleActivityMovedToForeground(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        handleActivityMovedToForeground(activity);
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        // When an activity is paused we delay the notification, so that a following activity can be resumed
        // (which cancels the pending notification) before the app is reported as having left the foreground.
        if (activity.isChangingConfigurations()){return;}

        // A weak reference lets a finished activity be collected during the two second delay; if
        // it is gone, the background handler receives null and does nothing.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        this.pendingOnPauseNotification = new Runnable() {
            @Override
            public void run() {
                handleActivityMovedToBackground(activityWeakReference.get());
            }
        };
        // Only the latest runnable is remembered, so a second pause before a resume leaves the
        // earlier runnable posted and no longer removable.
        this.handler.postDelayed(this.pendingOnPauseNotification, ON_PAUSE_DELAY);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop is a definite signal, so any delayed pause notification is dropped and the
        // background check runs at once.
        removePendingOnPauseNotifications();
        handleActivityMovedToBackground(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void setApplicationState(ApplicationState state)
    {
        //If the state didn't change, then do nothing
        if (this.applicationState == state)
            return;

        platformLogger.log(LogLevel.INFO,"ApplicationStateProvider: state changed to: " + state);

        //Change the state and notify listeners
        this.applicationState = state;
        // Observers are called on the caller's thread while the list is being iterated;
        // registering or unregistering from inside a callback throws
        // ConcurrentModificationException.
        for(ApplicationStateObserver observer : observers)
        {
            observer.onApplicationStateChanged(this.applicationState);
        }
    }

    private void removePendingOnPauseNotifications() {
        if (this.pendingOnPauseNotification != null) {
            this.handler.removeCallbacks(this.pendingOnPauseNotification);
            this.pendingOnPauseNotification = null;
        }
    }

    private void handleActivityMovedToForeground(Activity activity) {
        // Remove all pending onPause() notifications.
        removePendingOnPauseNotifications();

        // A rotation or other configuration change is not treated as entering the foreground.
        if (this.applicationState != ApplicationState.FOREGROUND
                && activity != null
                && !activity.isChangingConfigurations()) {
            this.setApplicationState(ApplicationState.FOREGROUND);
        }
    }

    private void handleActivityMovedToBackground(Activity activity) {
        if (this.applicationState != ApplicationState.FOREGROUND) {
            return;
        }

        // Requires the same instance as the last started or resumed activity, so a stop from a
        // previous activity after a new one has started or resumed is ignored.
        if (activity == this.currentActivity
                && activity != null
                && !activity.isChangingConfigurations()) {
            this.setApplicationState(ApplicationState.BACKGROUND);
        }
    }

    @Override
    public ApplicationState getApplicationState()
    {
        return this.applicationState;
    }
}
