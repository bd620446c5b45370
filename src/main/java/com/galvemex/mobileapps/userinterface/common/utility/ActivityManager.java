/*
 * Tracks which of the app's activities is in front and launches new activities from it. The
 * constructor resolves the Context from the container, takes its application context and, when
 * that is an Application, registers lifecycle callbacks that feed setCurrentActivity and
 * clearCurrentActivity. Every class-based start method goes through the private overload, which
 * builds the Intent, and then through startActivity(Intent), which uses the front activity or
 * falls back to the application context in a new task. The front activity lives in one volatile
 * field that the callbacks write and any caller may read.
 */
package com.galvemex.mobileapps.userinterface.common.utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider;
import com.galvemex.mobileapps.ditutility.ContainerResolver;

/**
 * Knows the activity in front (the application reports each activity created or resumed) and
 * starts activities from it, or from the application context when none is in front.
 */
public class ActivityManager implements ActivityProvider {

    // Members

    private final ContainerResolver containerResolver;

    /**
     * The lifecycle callbacks write this field and callers on any thread read it; volatile makes
     * each write visible to those readers without locking.
     */
    private volatile Activity currentActivity;

    // Constructors

    public ActivityManager(ContainerResolver containerResolver) {
        this.containerResolver = containerResolver;

        // Every activity of the app reports itself here when it comes to front and when it is gone.
        Context context = applicationContext();
        // If the container returns no Context, or its application context is not an Application,
        // nothing is registered and the front activity changes only through direct
        // setCurrentActivity calls.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    // Set on create as well as on resume, so a new activity is current before it
                    // has reached the front.
                    setCurrentActivity(activity);
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // Resume also covers returning to an existing activity: going back from B to A
                    // makes A current again before B is destroyed.
                    setCurrentActivity(activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    clearCurrentActivity(activity);
                }
            });
        }
    }

    // ActivityProvider

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Sets the activity in front.
     */
    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * Forgets the activity if it is the one in front, once it is destroyed.
     */
    public void clearCurrentActivity(Activity activity) {
        // The identity check protects the newer activity. When A starts B, B is created and
        // resumed before A is destroyed, so destroying A leaves B current; only destroying the
        // activity still held resets the field to null.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    // Starting activities

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(activityClass, 0, null);
    }

    public void startActivity(Class<? extends Activity> activityClass, int flags) {
        startActivity(activityClass, flags, null);
    }

    public void startActivity(Class<? extends Activity> activityClass, @Nullable Bundle bundle) {
        startActivity(activityClass, 0, bundle);
    }

    /**
     * Starts the activity over the ones in the task, closing those above an existing instance.
     */
    public void startActivityClearTop(Class<? extends Activity> activityClass, @Nullable Bundle bundle) {
        // SINGLE_TOP combined with CLEAR_TOP keeps an existing instance and hands it the new
        // intent through onNewIntent instead of finishing and recreating it. With no existing
        // instance, a new one starts as usual.
        startActivity(activityClass, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
    }

    public void startActivity(Intent intent) {
        // Read once into a local so that a destroy callback clearing the field between the check
        // and the call cannot leave a null to call on.
        Activity activity = currentActivity;
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // Starting from a non-activity context requires NEW_TASK because there is no task to
            // join; the flag is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext().startActivity(intent);
        }
    }

    private void startActivity(Class<? extends Activity> activityClass, int flags, @Nullable Bundle bundle) {
        // The front activity, when there is one, also serves as the Intent's package context;
        // otherwise the application context is used.
        Activity activity = currentActivity;
        Context context = activity != null ? activity : applicationContext();
        Intent intent = new Intent(context, activityClass);
        // Zero means no extra flags; the public overloads pass 0 for a plain start.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private Context applicationContext() {
        // Any failure of the container lookup is rethrown unchecked, so the constructor and the
        // fallback starts propagate it as a RuntimeException. A null Context from the container
        // gives null here.
        try {
            Context context = containerResolver.resolve(Context.class);
            return context == null ? null : context.getApplicationContext();
        } catch (Exception exception) {
            throw new RuntimeException("Unable to resolve the application context", exception);
        }
    }
}
