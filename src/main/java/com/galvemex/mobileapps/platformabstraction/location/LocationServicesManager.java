/*
 * Reports whether the device location setting is on, asks the user to turn it on, and tells
 * registered observers when location providers change. isEnabled reads the secure LOCATION_MODE
 * setting. enable posts a runnable to the main looper that checks a high-accuracy request through
 * the Play services SettingsClient and, when resolution is required, opens the system dialog on
 * the current activity. A broadcast receiver for PROVIDERS_CHANGED_ACTION is registered when the
 * first observer is added and unregistered when the list becomes empty again. isNeeded is true
 * only below Android 12.
 */
package com.galvemex.mobileapps.platformabstraction.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider;
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import java.util.ArrayList;
import java.util.List;

public final class LocationServicesManager extends com.galvemex.mobileapps.platformabstraction.LocationServicesManager {

    private Context context;
    private ActivityProvider activityProvider;
    private PlatformLogger platformLogger;
    /**
     * Observers called on each provider change; the change between empty and non-empty drives
     * registration of the receiver.
     */
    private List<LocationServicesObserver> observers = new ArrayList<>();
    /**
     * Created when the first observer registers; the same instance is later passed to
     * unregisterReceiver.
     */
    private BroadcastReceiver receiver;

    /**
     * Request code given to startResolutionForResult, so the activity's result callback can tell
     * the location dialog's outcome apart.
     */
    public final static int LOCATION_CODE = 1;

    public LocationServicesManager(Context context, ActivityProvider activityProvider, PlatformLogger platformLogger) {
        this.context                        = context;
        this.activityProvider               = activityProvider;
        this.platformLogger                 = platformLogger;
    }

    @Override
    public boolean isEnabled() {

        // Stays false if the setting cannot be read, so an unreadable setting counts as disabled.
        boolean isEnabled = false;

        try {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Every mode other than LOCATION_MODE_OFF counts as enabled, such as sensors only,
            // battery saving or high accuracy.
            isEnabled = mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            /* Cannot get the settings: Log the error and assume the location service is not enabled. */
            platformLogger.log(LogLevel.ERROR, "LocationServicesManager:  Failed to determine if location services are enabled: " + e.getMessage());
            e.printStackTrace();
        }

        return isEnabled;
    }

    @Override
    public void enable() {

        // The check always runs on the main thread, so enable may be called from any thread; the
        // activity is looked up only when the runnable runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new EnableLocationServicesRunnable());
    }

    @Override
    public void registerObserver(LocationServicesObserver observer) {

        // The receiver is registered only on the step from zero to one observer, and later
        // observers share it.
        if (observers.size() == 0) {
            this.addListenerToLocationSettingChanges();
        }

        this.observers.add(observer);
    }

    @Override
    public void unregisterObserver(LocationServicesObserver observer) {

        this.observers.remove(observer);

        // Removing the last observer drops the receiver; the next registerObserver creates a new
        // one.
        if (observers.size() == 0) {
            this.context.unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean isNeeded() {
        // API levels below 31 (Android 12) report true.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S;
    }

    private void addListenerToLocationSettingChanges() {

        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The broadcast carries no enabled flag that is used; the state is read again from
                // the secure setting.
                if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {

                    for (LocationServicesObserver observer : observers) {

                        LocationServicesManager manager = LocationServicesManager.this;

                        // isEnabled runs once per observer, so each one gets the value current at
                        // its call.
                        observer.onEnabledStateChanged(manager.isEnabled());

                    }
                }
            }
        };

        this.context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

    }

    /**
     * Posted to the main looper by enable.
     */
    private final class EnableLocationServicesRunnable implements Runnable {

        @Override
        public void run() {

            final Activity activity     = activityProvider.getCurrentActivity();

            LocationRequest locationRequest =
                    new LocationRequest()
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder =
                    new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            SettingsClient client   = LocationServices.getSettingsClient(context);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

            // Bound to the activity so the listener is dropped when it stops; success is not
            // handled, since then the settings already satisfy the request.
            task.addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ResolvableApiException) {

                        ResolvableApiException resolvable = (ResolvableApiException) e;

                        // Resolvable failures with any other status code are ignored without
                        // logging.
                        if (resolvable.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                resolvable.startResolutionForResult(activity, LOCATION_CODE);
                            } catch (IntentSender.SendIntentException sendEx) {
                                platformLogger.log(LogLevel.ERROR, "LocationServicesManager:  Failed to enable location: " + sendEx.getMessage());
                                sendEx.printStackTrace();
                            }
                        }
                    } else {
                        // Failures that cannot be resolved by a dialog are only logged.
                        platformLogger.log(LogLevel.ERROR, "LocationServicesManager:  Failed to enable location: " + e.getMessage());
                    }
                }
            });
        }
    }
}
