/*
 * Drives the pairing workflow's screens. It starts the workflow with a configuration, maps each
 * step the workflow reports to the activity that shows it, and reacts to the workflow's requests
 * to change step, finish or exit. A public starter registers the inner observer, then hands the
 * calling activity and configuration to the base WorkflowDispatcher. Screens are launched from
 * startCurrentStep's callback with no flags and from changeToStepRequested with CLEAR_TOP. Both
 * paths move to the main thread before calling startStep. Finishing opens the remote-control
 * screen, while exiting returns to or closes the caller; both unregister the observer.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import android.app.Activity;
import android.content.Intent;

import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflow;
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowConfiguration;
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowGetCurrentStepObserver;
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowStep;
import com.galvemex.mobileapps.hdpairinguserinterfacefactories.PairingWorkflowFactory;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;
import com.galvemex.mobileapps.userinterface.common.utility.WorkflowDispatcher;
import com.galvemex.mobileapps.userinterface.introduction.OnboardingActivity;
import com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyActivity;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity;
import com.galvemex.mobileapps.userinterface.startup.SplashScreenActivity;

public final class PairingWorkflowDispatcher extends WorkflowDispatcher<PairingWorkflowStep> {

    /**
     * Obtained from the factory's singleton accessor; all observer registration, step queries and
     * starts go through it.
     */
    private PairingWorkflow pairingWorkflow;
    /**
     * One observer instance lasts for the dispatcher's whole life, so every unregister call
     * removes the same object that was registered.
     */
    private final PairingWorkflowObserver observer;
    private ActivityManager activityManager;

    public PairingWorkflowDispatcher(PairingWorkflowFactory factory, ActivityManager manager, PlatformLogger logger) {

        super(manager, logger);

        pairingWorkflow = factory.getPairingWorkflowSingleton();

        this.activityManager = manager;
        this.observer = new PairingWorkflowObserver();
    }

    /**
     * finalize runs only when the garbage collector reclaims the dispatcher, at no set time; it
     * unregisters the observer in case neither finish nor exit did.
     */
    @Override
    protected void finalize() throws Throwable {

        super.finalize();

        pairingWorkflow.unregisterObserverAsync(observer);
    }

    @Override
    protected void startCurrentStep() {

        // The current step is delivered asynchronously on whatever thread the workflow uses, so
        // the activity launch is posted to the main thread.
        pairingWorkflow.getCurrentStepAsync(new PairingWorkflowGetCurrentStepObserver() {

            @Override
            public void onGetCurrentStep(final PairingWorkflowStep step) {

                ThreadHelper.postOnMainThread(new Runnable() {

                    @Override
                    public void run() {

                        startStep(step);
                    }
                });
            }
        });
    }

    @Override
    protected void startWorkflow(PairingWorkflowConfiguration configuration) {

        // This only forwards the configuration; observer registration is done by the caller-taking
        // overload and by the public starters.
        pairingWorkflow.startWorkflowAsync(configuration);
    }

    @Override
    protected void startWorkflow(Activity caller, PairingWorkflowConfiguration configuration) {

        // Registering before the base starts the workflow puts the observer in place before any
        // step-change request can follow from the start.
        pairingWorkflow.registerObserverAsync(observer);

        super.startWorkflow(caller, configuration);
    }

    public void startOnboardingOnly(Activity caller) {

        // The public starters register here and then call super.startWorkflow directly; going
        // through this class's override instead would register the observer a second time.
        pairingWorkflow.registerObserverAsync(observer);

        // The three public starters differ only in the four boolean flags they pass to
        // PairingWorkflowConfiguration.
        super.startWorkflow(caller, new PairingWorkflowConfiguration(true, false, false, false));
    }

    public void startPairingOnly(Activity caller) {

        pairingWorkflow.registerObserverAsync(observer);

        super.startWorkflow(caller, new PairingWorkflowConfiguration(false, false, true, true));
    }

    public void startFullWorkflow(Activity caller) {

        pairingWorkflow.registerObserverAsync(observer);

        super.startWorkflow(caller, new PairingWorkflowConfiguration(true, false, true, false));
    }

    /**
     * Fire-and-forget request: nothing here waits for it or observes when it completes.
     */
    public void removePreviousPairings() {

        pairingWorkflow.removePreviousPairingsAsync();
    }

    /**
     * Maps each workflow step to its screen activity and launches that activity through the
     * ActivityManager with the given intent flags.
     */
    @Override
    protected void startStep(PairingWorkflowStep step, int flags) {

        Class<?> activityClass = null;

        switch (step) {

            case ONBOARDING: {
                activityClass = OnboardingActivity.class;
                break;
            }

            case PRIVACY_POLICY: {
                activityClass = PrivacyPolicyActivity.class;
                break;
            }

            case PAIRING_ENABLE_BLUETOOTH: {
                activityClass = PairingEnableBluetoothActivity.class;
                break;
            }

            case PAIRING_BLUETOOTH_INSTRUCTIONS: {
                activityClass = PairingBluetoothInstructionsActivity.class;
                break;
            }

            case PAIRING_ENABLE_LOCATION: {
                activityClass = PairingEnableLocationActivity.class;
                break;
            }

            case PAIRING_INTRODUCTION: {
                activityClass = PairingIntroductionActivity.class;
                break;
            }

            case PAIRING_DISCOVERY: {
                activityClass = PairingDiscoveryActivity.class;
                break;
            }

            case PAIRING_CONNECTING: {
                activityClass = PairingConnectingActivity.class;
                break;
            }

            case PAIRING_COMPLETED: {
                activityClass = PairingCompletedActivity.class;
                break;
            }

            case PAIRING_ERROR: {
                activityClass = PairingErrorActivity.class;
                break;
            }

            // UNDEFINED means there is no step to show, so this throws before startActivity is
            // reached with a null class.
            case UNDEFINED:
                throw new RuntimeException("No Pairing Workflow step to start has been provided.");
        }

        activityManager.startActivity(activityClass, flags);
    }

    /**
     * Flags 0 give a plain launch; this overload is used by startCurrentStep, while
     * observer-driven changes pass FLAG_ACTIVITY_CLEAR_TOP instead.
     */
    @Override
    protected void startStep(PairingWorkflowStep step) {

        startStep(step, 0);
    }

    /**
     * Receives workflow callbacks and posts each reaction to the main thread, where activities are
     * started and finished.
     */
    private final class PairingWorkflowObserver extends com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowObserver {

        @Override
        public void changeToStepRequested(PairingWorkflowStep currentStep, final PairingWorkflowStep newStep) {

            ThreadHelper.postOnMainThread(new Runnable() {

                @Override
                public void run() {
                    // With CLEAR_TOP, if the target activity is already in the back stack, the
                    // activities above it are closed. For example, with a stack of Introduction
                    // then Discovery, a change to the introduction step closes Discovery instead
                    // of stacking a second Introduction.
                    startStep(newStep, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            });
        }

        @Override
        public void finishWorkflowRequested() {

            ThreadHelper.postOnMainThread(new Runnable() {

                @Override
                public void run() {

                    Activity currentActivity = activityManager.getCurrentActivity();

                    // When the remote-control screen is already current, nothing new is launched;
                    // only the unregister runs.
                    if (currentActivity.getClass() != RemoteControlActivity.class) {

                        // NEW_TASK combined with CLEAR_TASK replaces the whole task, so the
                        // pairing screens are removed and back cannot return to them.
                        activityManager.startActivity(RemoteControlActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    // From here the dispatcher gets no more workflow callbacks until a start
                    // method registers the observer again.
                    pairingWorkflow.unregisterObserverAsync(observer);
                }
            });
        }

        @Override
        public void exitWorkflowRequested(PairingWorkflowStep step) {

            ThreadHelper.postOnMainThread(new Runnable() {

                @Override
                public void run() {

                    // The observer is unregistered before navigating, matching the finish path; a
                    // start method must register again for callbacks to resume.
                    pairingWorkflow.unregisterObserverAsync(observer);

                    // callingActivity is inherited from WorkflowDispatcher; its class decides
                    // whether the current screen is closed or the caller is brought back to the
                    // top.
                    if (callingActivity.getClass() == SplashScreenActivity.class) {

                        // If the splash screen was the calling activity, we must finish it.
                        activityManager.getCurrentActivity().finish();
                    } else {

                        // Otherwise we must restart the calling Activity.
                        activityManager.startActivity(callingActivity.getClass(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                }
            });
        }

    }
}
