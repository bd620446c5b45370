package com.galvemex.platformabstraction.applicationstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The provider inserts itself into Android application's live-cycle events to see when application's go to background and foreground.
 * Use {@link #registerObserver(ApplicationStateObserver)} to register for notifications of application presence/pause changes.
 *
 */
public final class ApplicationStateProvider implements Application.ActivityLifecycleCallbacks {
    /**
     * Delay of the notification that moves the state to BACKGROUND. It is cancelled if any activity
     * comes to foreground before it runs.
     *
     * This delay will be started by {@link Activity#onPause()} events.
     */
    private static final long ON_PAUSE_DELAY = 2000;

    /**
     * Observers are notified in registration order; a duplicate registration is notified twice.
     */
    private List<ApplicationStateObserver> observers = new ArrayList<ApplicationStateObserver>();

    private ApplicationState applicationState = ApplicationState.FOREGROUND;

    /**
     * Handler on the thread that created the provider; delayed BACKGROUND posts run there.
     */
    private Handler handler = new Handler();

    /**
     * Handle to pending notification that moves state to BACKGROUND.
     */
    @Nullable
    private Runnable pendingOnPauseNotification;

    /**
     * Current activity.
     */
    @Nullable
    private Activity currentActivity;

    /**
     * Holds the single instance of our class
     */
    private static ApplicationStateProvider instance;

    private final PlatformLogger platformLogger;

    private ApplicationStateProvider(@NonNull PlatformLogger platformLogger) {
        this.platformLogger = platformLogger;
    }

    /**
     * use to build up the singleton instance of class.
     */
    public static ApplicationStateProvider init(@NonNull Application application) {
        // Only the first call registers lifecycle callbacks; later calls return the same instance.
        if (instance == null) {
            final PlatformLogger logger = new PlatformLogger(application.getPackageName());
            instance = new ApplicationStateProvider(logger);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Register the supplied observer to receive notifications of application presence and pause changes
     */
    public void registerObserver(@NonNull final ApplicationStateObserver observer) {
        observers.add(observer);
    }

    /**
     * Deregister the supplied observer so it won't be notified of changes to application presence any more
     */
    public void unregisterObserver(@NonNull final ApplicationStateObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Remembered so only this activity can later move the app to background.
        currentActivity = activity;
        handleActivityMovedToForeground(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Stop supersedes any pending delayed pause notification, so the check runs at once.
        removePendingOnPauseNotifications();
        handleActivityMovedToBackground(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        handleActivityMovedToForeground(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Configuration changes (e.g. device orientation) pause the activity too; ignore them.
        if (activity.isChangingConfigurations()) return;

        // Move to background only after a delay, so that an activity coming to foreground
        // shortly afterwards can cancel the pending notification.
        WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);
        pendingOnPauseNotification = new Runnable() {
            @Override
            public void run() {
                // The weak reference may be cleared by now; a null activity never changes state.
                handleActivityMovedToBackground(activityWeakReference.get());
            }
        };
        // With a 2000 ms delay, a pause followed by a resume within 2 s leaves the state
        // FOREGROUND.
        handler.postDelayed(pendingOnPauseNotification, ON_PAUSE_DELAY);
    }

    private void setApplicationState(@NonNull final ApplicationState newState) {
        // Ignoring equal states keeps observers from seeing duplicate notifications.
        if (applicationState == newState) return;

        platformLogger.log(LogLevel.INFO, "ApplicationStateProvider: state changed to: " + newState);
        this.applicationState = newState;
        // An observer that registers or unregisters during this loop raises
        // ConcurrentModificationException.
        for (ApplicationStateObserver observer : observers) {
            observer.onApplicationStateChanged(applicationState);
        }
    }

    private void removePendingOnPauseNotifications() {
        if (pendingOnPauseNotification != null) {
            handler.removeCallbacks(pendingOnPauseNotification);
            pendingOnPauseNotification = null;
        }
    }

    private void handleActivityMovedToForeground(@Nullable Activity activity) {
        // Cancelled before the state check so that a pending pause cannot fire after a resume.
        removePendingOnPauseNotifications();

        if (applicationState == ApplicationState.FOREGROUND) {
            return;
        }

        // A configuration change does not count as a return to foreground.
        if ((activity != null) && (!activity.isChangingConfigurations())) {
            setApplicationState(ApplicationState.FOREGROUND);
        }
    }

    private void handleActivityMovedToBackground(@Nullable Activity activity) {
        // Only FOREGROUND can move to BACKGROUND here; INACTIVE is never set by this class.
        if (applicationState != ApplicationState.FOREGROUND) {
            return;
        }

        // Only the current activity can move the application to background.
        if (activity != currentActivity) {
            return;
        }

        if ((activity != null) && (!activity.isChangingConfigurations())) {
            setApplicationState(ApplicationState.BACKGROUND);
        }
    }

    @Nullable
    public static ApplicationStateProvider getInstance() {
        return instance;
    }

    @NonNull
    public ApplicationState getApplicationState() {
        return applicationState;
    }
}
