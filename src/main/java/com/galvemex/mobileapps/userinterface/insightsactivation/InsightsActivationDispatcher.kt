/*
 * Drives the insights activation screens in order, opening one activity per call to
 * moveToNextStep. startActivation stores the mode and a completion callback and sets the step to
 * INITIALIZED, then makes the first move. Later moves, such as the one the automatic activation
 * view model makes, open the next activity; the move after either activation screen ends the flow.
 * The activated flag comes from the patient rating service through an observer registered at
 * construction and, with connectivity, decides whether activation may start.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationActivity
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationActivity

class InsightsActivationDispatcher(
    private val webConnectivity: WebConnectivity,
    private val patientRatingService: PatientRatingService,
    private val activityManager: ActivityManager
) {
    /**
     * Written only by the service observer below, so it stays false until the service reports a
     * change.
     */
    private var isActivated = false

    private var currentStep = InsightsActivationSteps.NOT_INITIALIZED

    private var activationMode = InsightsActivationMode.MANUAL

    private var callback: (() -> Unit)? = null

    private val patientRatingServiceObserver = PatientRatingServiceObserver(
        onIsActivatedChanged = { isActivated = it })

    init {
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    /**
     * False when insights are already activated or the device has no internet connection.
     */
    fun canStartActivation() = !isActivated && webConnectivity.isConnectedToInternet

    fun startActivation(activationMode: InsightsActivationMode, callback: (() -> Unit)?) {
        this.activationMode = activationMode
        this.callback = callback

        // Whatever step was current is discarded, so the following move always opens the intro
        // screen.
        currentStep = InsightsActivationSteps.INITIALIZED

        moveToNextStep()
    }

    fun moveToNextStep() {
        when (currentStep) {
            // Nothing is running, either not yet started or already exited, so a stray move does
            // nothing.
            InsightsActivationSteps.NOT_INITIALIZED -> {
            }

            InsightsActivationSteps.INITIALIZED -> {
                currentStep = InsightsActivationSteps.INTRO
                activityManager.startActivity(InsightsActivationActivity::class.java)
            }

            InsightsActivationSteps.INTRO -> {
                // The mode stored by startActivation picks which activation activity follows the
                // intro.
                when (activationMode) {
                    InsightsActivationMode.MANUAL -> {
                        currentStep = InsightsActivationSteps.MANUAL_ACTIVATION
                        activityManager.startActivity(RatingActivationActivity::class.java)
                    }

                    InsightsActivationMode.AUTOMATIC -> {
                        currentStep = InsightsActivationSteps.AUTOMATIC_ACTIVATION
                        activityManager.startActivity(TransparentRatingsActivationActivity::class.java)
                    }
                }
            }

            // Both activation screens are the last step, so moving past either of them ends the
            // flow.
            InsightsActivationSteps.MANUAL_ACTIVATION,
            InsightsActivationSteps.AUTOMATIC_ACTIVATION -> exitActivation()
        }
    }

    fun exitActivation() {
        // Resetting first makes later moveToNextStep calls no-ops until startActivation runs
        // again.
        currentStep = InsightsActivationSteps.NOT_INITIALIZED

        // The callback is cleared after it runs, so a second exitActivation does not run it again.
        callback?.let {
            it()
            this.callback = null
        }
    }
}
