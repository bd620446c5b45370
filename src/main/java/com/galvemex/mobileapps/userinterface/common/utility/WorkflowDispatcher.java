package com.galvemex.mobileapps.userinterface.common.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowConfiguration;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import java.util.Locale;

/**
 * An abstract class which facilitates triggering of consecutive workflow steps represented by enumeration TStep.
 * Defining the enum step names to match the corresponding activity class names implicitly allows the developer to
 * navigate from one to the next without concerning themselves with the explicit mapping.
 * @param <TStep> - an enumeration class that's used to define the steps of a given Workflow
 */
public abstract class WorkflowDispatcher<TStep extends Enum> {

    /**
     * Set only by startWorkflow(Activity, ...). Step lookup reads it, so no step can be started
     * before that call.
     */
    protected Activity callingActivity;
    private ActivityManager activityManager;
    private PlatformLogger platformLogger;

    protected WorkflowDispatcher(ActivityManager activityManager, PlatformLogger platformLogger) {
        this.activityManager = activityManager;
        this.platformLogger = platformLogger;
    }

    /**
     * Should be used to initialize and set up all needed components to start the workflow
     * @param pairingWorkflowConfiguration configuration of the workflow to start
     */
    protected abstract void startWorkflow(PairingWorkflowConfiguration pairingWorkflowConfiguration);

    /**
     * Starts the workflow from the outside
     * @param callingActivity the activity that starts the workflow
     */
    protected void startWorkflow(Activity callingActivity, PairingWorkflowConfiguration pairingWorkflowConfiguration)
    {
        //Store the calling activity
        this.callingActivity = callingActivity;
        //Implicitly start the first workflow step
        startWorkflow(pairingWorkflowConfiguration);
    }

    /**
     * Starts the step the workflow is currently at
     */
    protected abstract void startCurrentStep();

    /**
     * Initiates a workflow step changing the currently displayed Activity
     * @param step - define the step to go to
     */
    protected void startStep(TStep step) {
        // Flags 0 means standard launch behaviour with no intent flags.
        startStep(step, 0);
    }

    /**
     * Initiates a workflow step changing the currently displayed Activity using override flags
     * @param step  - define the step to go to
     * @param flags - bitmask of flags for Intent initialization
     */
    protected void startStep(TStep step, int flags) {
        ActivityInfo activityInfo = getActivityInfoForStep(step);
        // The intent is started from whichever activity is current, which may differ from
        // callingActivity.
        Intent nextWorkflowStepIntent = new Intent()
                .setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                .setFlags(flags);

        // Only start the new activity if it's different from the current one
        if(!activityManager.getCurrentActivity().getClass().getName().equals(activityInfo.name)) {
            platformLogger.log(LogLevel.VERBOSE, "WorkflowDispatcher:  Starting step: " + step.name().toLowerCase(Locale.ROOT));
            activityManager.getCurrentActivity().startActivity(nextWorkflowStepIntent);
        }
        else {
            platformLogger.log(LogLevel.VERBOSE, "WorkflowDispatcher:  Requested startStep to " + step.name().toLowerCase(Locale.ROOT) + ", but step is already running");
        }
    }

    /**
     * Returns the first declared activity whose name contains the step name. Both names are
     * lowercased with Locale.ROOT so the device locale cannot change the match. Declaration order
     * matters: step "Pair" matches "PairingIntroActivity" if that is listed before "PairActivity".
     * Throws if nothing matches.
     */
    private ActivityInfo getActivityInfoForStep(TStep step) {
        //Use the application context of the calling Activity
        Context activityContext = callingActivity.getApplicationContext();
        //Now we need to go through the list of activities to see if any match that of the given step.
        //First, get the enclosing package name.
        String packageName = activityContext.getPackageName();
        //Next, get the list of all activities available in the package.
        PackageInfo packageInfo;
        try {
            // GET_ACTIVITIES is required; without it packageInfo.activities is not filled in.
            packageInfo = activityContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so failure becomes an unchecked exception
            // instead of being passed to callers.
            throw new RuntimeException("Unable to retrieve package info with a list of available activities");
        }
        //Now we can loop through the returned list to try and find a match to the given step
        for (ActivityInfo availableActivityInfo : packageInfo.activities) {
            //Heuristically match the available activity's name against the name of the given step
            if (availableActivityInfo.name.toLowerCase(Locale.ROOT).contains(step.name().toLowerCase(Locale.ROOT)))
                return availableActivityInfo;
        }
        //If we've made it this far, no suitable match was found.  Bail.
        throw new RuntimeException("Unable to implicitly find an activity corresponding to the step name: " + step.name() + ".  Consider overriding startStep() to define this explicitly.");
    }

}
