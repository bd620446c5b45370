package com.galvemex.mobileapps.userinterface.startup;

import android.app.Activity;

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingWorkflowDispatcher;

/**
 * Module specific View Model.
 */
public final class SplashScreenViewModel extends ViewModelBase
{
    private ActivityManager activityManager;

    private PairingWorkflowDispatcher pairingWorkflowDispatcher;

    /**
     * Initializes the view model.
     *
     * @param activityManager           Required for the view model.
     * @param pairingWorkflowDispatcher Required for the view model.
     */
    public SplashScreenViewModel(ActivityManager activityManager, PairingWorkflowDispatcher pairingWorkflowDispatcher)
    {
        this.activityManager = activityManager;
        this.pairingWorkflowDispatcher = pairingWorkflowDispatcher;
    }

    @Override
    public void start()
    {
        super.start();

        // Captured here while the splash screen is the current activity.
        final Activity currentActivity = activityManager.getCurrentActivity();

        // Make some delay so that the splash drawable will be displayed.
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Blocks only this worker thread, never the UI thread, so the splash drawable
                    // stays visible for about 1.5 seconds.
                    sleep(1500L);
                }
                catch (InterruptedException exception)
                {
                    exception.printStackTrace();
                }
                finally
                {
                    // Runs in finally, so the pairing workflow starts even if the sleep is
                    // interrupted, just earlier.
                    pairingWorkflowDispatcher.startFullWorkflow(currentActivity);
                    // Uses the activity captured before the thread started, not the current one at
                    // this point, so the splash screen itself is finished.
                    currentActivity.finish();
                }
            }
        }.start();
    }
}
