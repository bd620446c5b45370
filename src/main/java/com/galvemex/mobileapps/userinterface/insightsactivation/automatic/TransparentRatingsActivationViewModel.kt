/*
 * Runs the automatic activation screen. On start it asks the connection service to connect,
 * observes the fitting identifier hash and the activated flag, and arms a 10-second timer that
 * advances the dispatcher if no hash arrives. A received hash cancels that timer and, unless
 * insights are already active, sends an automatic activation request with the hash and the local
 * time zone offset. The result comes back on the main thread, is exposed through the bindable
 * activationState and logged to analytics, and is followed by the next step after a 5-second
 * pause. Every delayed move uses the same handler and runnable.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.automatic

import android.os.Handler
import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.FittingIdentifierHashService
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.FittingIdentifierHashServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationDispatcher
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import java.util.TimeZone

class TransparentRatingsActivationViewModel(
    private val patientRatingService: PatientRatingService,
    private val fittingIdentifierHashService: FittingIdentifierHashService,
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val insightsActivationDispatcher: InsightsActivationDispatcher,
    private val analyticsLogger: AnalyticsLogger,
    private val insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer
) : ViewModelBase() {

    /**
     * activate sends a request only from NONE or ACTIVATION_FAILED; the other states mean a
     * request is pending or finished.
     */
    enum class ActivationState {
        NONE,
        ACTIVATION_REQUESTED,
        ACTIVATING,
        ACTIVATED_SUCCESSFULLY,
        ACTIVATION_FAILED
    }

    /**
     * The layout reads this through data binding and refreshes only when
     * notifyPropertyChanged(BR.activationState) follows a change.
     */
    @Bindable
    var activationState = ActivationState.NONE
        private set

    private var areViewsInitialized = false
    private var fittingIdentifierHash: String? = null
    private var isActivated = false
    /**
     * Both values are milliseconds: a result stays on screen 5000 ms before the next step, and
     * without a hash the screen moves on after 10000 ms.
     */
    private val pauseBeforeFinishingInterval = 5000L
    private val connectionTimeout = 10000L

    private var connectionTimeoutHandler: Handler = Handler()

    // A single Runnable instance, so that removeCallbacks finds the posted one
    private val connectionTimeoutRunnable = Runnable { moveToNextScreen() }

    private val patientRatingServiceObserver = PatientRatingServiceObserver(
        onIsActivatedChanged = { isActivated = it })

    private val fittingIdentifierHashServiceObserver = FittingIdentifierHashServiceObserver {
        // A trailing newline is stripped, so "abc\n" becomes "abc"; a null hash stays null, and
        // canActivate then refuses.
        fittingIdentifierHash = it?.removeSuffix("\n")
        platformLogger.log(LogLevel.DEBUGGING, "activation: received fittingIdentifierHash: $fittingIdentifierHash")
        // Once a hash has arrived, the timeout is no longer needed; activate decides whether a
        // request is actually sent.
        connectionTimeoutHandler.removeCallbacks(connectionTimeoutRunnable)
        activate()
    }

    private val activationReceiver = object : SubmitActivationCodeReceiver() {
        override fun receive(result: PatientRatingActivationResult) {
            // The result is posted to the main thread, where activationState and its binding
            // notifications are handled.
            ThreadHelper.postOnMainThread { updateActivationStatus(result.status) }
        }
    }

    fun initializeViews() {
        areViewsInitialized = true
    }

    override fun start() {
        super.start()

        // Each start begins from NONE, so a result left from an earlier visit is cleared and
        // activate may run again.
        activationState = ActivationState.NONE
        notifyPropertyChanged(BR.activationState)

        connectionService.connectAsync()
        registerObservers()

        // If no hash arrives within 10 s, the runnable advances the dispatcher; from the automatic
        // step, that ends the activation flow.
        connectionTimeoutHandler.postDelayed(connectionTimeoutRunnable, connectionTimeout)
    }

    override fun stop() {
        super.stop()

        activationState = ActivationState.NONE
        notifyPropertyChanged(BR.activationState)

        // With the observers removed, hash or flag updates that arrive after stop cannot trigger a
        // request.
        unregisterObservers()

        connectionTimeoutHandler.removeCallbacks(connectionTimeoutRunnable)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCloseButtonClicked(view: View) {
        // The pending timeout is cancelled first so the timer cannot advance the dispatcher a
        // second time.
        connectionTimeoutHandler.removeCallbacks(connectionTimeoutRunnable)
        activationState = ActivationState.NONE
        moveToNextScreen()
    }

    private fun registerObservers() {
        fittingIdentifierHashService.registerObserverAsync(fittingIdentifierHashServiceObserver)
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    private fun unregisterObservers() {
        fittingIdentifierHashService.unregisterObserverAsync(fittingIdentifierHashServiceObserver)
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    private fun activate() {
        // Repeated hash reports while a request is pending or has succeeded do not send another
        // request.
        if ((activationState == ActivationState.NONE || activationState == ActivationState.ACTIVATION_FAILED)
            && canActivate()
        ) {
            activationState = ActivationState.ACTIVATION_REQUESTED
            notifyPropertyChanged(BR.activationState)

            // rawOffset is in milliseconds and leaves out daylight saving; UTC+01:00 gives 3600000
            // / 1000 = 3600 seconds.
            val timezoneOffsetInSeconds = TimeZone.getDefault().rawOffset / 1000
            // The non-null assertion relies on canActivate having checked fittingIdentifierHash
            // just before.
            patientRatingService.activateAutomaticallyAsync(fittingIdentifierHash!!, timezoneOffsetInSeconds, activationReceiver)
            platformLogger.log(LogLevel.DEBUGGING,"ActivationRequested")
            // The request is only submitted here, so the state moves to ACTIVATING at once;
            // updateActivationStatus later replaces it with the result.
            activationState = ActivationState.ACTIVATING
            notifyPropertyChanged(BR.activationState)
        }
    }

    private fun canActivate(): Boolean {
        // False until a hash has been received, and false while the service reports insights as
        // activated.
        return fittingIdentifierHash != null && !isActivated
    }

    private fun moveToNextScreen() {
        insightsActivationDispatcher.moveToNextStep()
    }

    private fun updateActivationStatus(status: PatientRatingActivationStatus) {
        // A result that arrives after close or stop is still recorded, but moves on no further.
        val isAwaitingResult = activationState == ActivationState.ACTIVATING
        // Any status other than SUCCESS counts as a failure and lets activate retry on the next
        // hash report.
        if (status == PatientRatingActivationStatus.SUCCESS) {
            activationState = ActivationState.ACTIVATED_SUCCESSFULLY
            analyticsLogger.logEvent(Event.successfulTransparentOnboarding, null)
            insightsActivationNotificationRegisterer.registerFirebaseToken()
        } else {
            analyticsLogger.logEvent(Event.failedTransparentOnboarding, null)
            activationState = ActivationState.ACTIVATION_FAILED
        }
        notifyPropertyChanged(BR.activationState)

        // The shared handler and runnable are used here, so stop cancels this delayed move to the
        // next screen.
        if (isAwaitingResult) {
            connectionTimeoutHandler.postDelayed(
                connectionTimeoutRunnable, pauseBeforeFinishingInterval
            )
        }
    }
}
