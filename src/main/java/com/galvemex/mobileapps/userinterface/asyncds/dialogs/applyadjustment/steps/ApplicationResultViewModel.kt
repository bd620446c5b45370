/*
 * Runs the result step of applying a fitting as a two-state machine. The step begins in an
 * applying state: when start runs, it waits 2 seconds, then asks SessionProvider to apply the
 * session, or calls the error handler if there is no internet connection. A result of
 * ApplyFittingError.NONE calls the host's success handler, and any other result calls the error
 * handler. markSuccessful swaps in a success state, which reports isFittingSuccessfullyApplied as
 * true and calls the continue handler after 3 seconds. initializeViews must come first: it stores
 * the session id and lets the host install the three handlers.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import android.os.CountDownTimer
import androidx.databinding.Bindable
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyFittingResultReceiver
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingError

class ApplicationResultViewModel constructor(
        private val sessionProvider: SessionProvider,
        internal val webConnectivity: WebConnectivity) : ViewModelBase() {

    /**
     * The host receives a configurator and must call it with its error, success and continue
     * handlers; if it never does, the lateinit handler properties throw when a state first invokes
     * them.
     */
    interface ResultStepHost {
        fun initializeResultStepCommands(
                commandConfigurator: (
                        errorHandler: () -> Unit,
                        successHandler: () -> Unit,
                        continueHandler: () -> Unit) -> Unit)
    }

    /**
     * True once the fitting has been applied successfully.
     */
    @Bindable
    fun isFittingSuccessfullyApplied() = stepState.isFittingSuccessfullyApplied


    /**
     * Bindings read isFittingSuccessfullyApplied through this field, so they see false until
     * markSuccessful replaces it.
     */
    private var stepState: ResultStepInternalState = ApplyingInternalState()

    private var areViewsInitialized = false
    private var isViewModelInitialized = false

    private val emptyString = ""
    private var fittingMessageSessionId = emptyString

    private lateinit var onContinue : () -> Unit
    private lateinit var onSuccess : () -> Unit
    internal lateinit var onError : () -> Unit

    
    /**
     * The views check runs before the state starts. After a stop, starting again reruns the same
     * state with a fresh timer, so the delay counts from zero.
     */
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        startInternalState()
    }

    override fun stop() {
        super.stop()
        // Cancelling here keeps a pending timer from calling a handler after the step has stopped.
        stepState.stop()
        isViewModelInitialized = false
    }

    /**
     * Runs the success state immediately, even if start has not been called; the applying state's
     * timer is cancelled first, so no apply request follows.
     */
    fun markSuccessful() {
        updateInternalStateTo(SuccessfullyAppliedInternalState())
        startInternalState()
    }

    fun initializeViews(sessionId: String?, host: ResultStepHost) {
        if(sessionId != null) {
            fittingMessageSessionId = sessionId
        } else {
            throw IllegalStateException("Must apply a valid fitting session.")
        }

        // The host calls this bound reference to store its handlers in this view model.
        host.initializeResultStepCommands(this::internalCommandConfigurator)
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if(!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * The old state is stopped before it is replaced, so its timer cannot fire a handler later.
     * notifyChange then refreshes bindings such as isFittingSuccessfullyApplied.
     */
    private fun updateInternalStateTo(state : ResultStepInternalState) {
        stepState.stop()
        stepState = state

        ensureViewsAreInitialized()
        notifyChange()
    }

    private fun startInternalState() {
        isViewModelInitialized = true
        stepState.run()
    }

    /**
     * SessionProvider reports the outcome through the receiver, which the applying state maps to
     * its handlers.
     */
    private fun applyAdjustment(resultReceiver : ApplyFittingResultReceiver) {
        sessionProvider.applyFittingSession(fittingMessageSessionId, resultReceiver)
    }

    /**
     * Internal states of the result step; the current one is run when the view model starts
     * and stopped when it stops.
     */
    private interface ResultStepInternalState {
        val isFittingSuccessfullyApplied : Boolean

        /**
         * run starts the state's timer and stop cancels it; finish calls the handler that ends the
         * state.
         */
        fun run()
        fun stop()
        fun finish()
    }

    /**
     * Each call replaces all three handlers, so the last configuration wins.
     */
    private fun internalCommandConfigurator(
            errorHandler: () -> Unit,
            successHandler: () -> Unit,
            continueHandler: () -> Unit) {
        onError = errorHandler
        onSuccess = successHandler
        onContinue = continueHandler
    }

    /**
     * State used to display the intermediate state of applying the fitting.
     */
    private inner class ApplyingInternalState : ResultStepInternalState {
        override val isFittingSuccessfullyApplied: Boolean = false

        /**
         * Only ApplyFittingError.NONE counts as success; every other value goes to the error
         * handler.
         */
        private val applicationResultReceiver = ApplyFittingResultReceiver { error ->
            if(error == ApplyFittingError.NONE) {
                finish()
            } else {
                onError()
            }
        }

        /**
         * A null timer means none is pending, so run starts one only in that case; a repeated run
         * while a timer is pending does nothing.
         */
        private var applyFittingTimer : CountDownTimer? = null
        private val applyFittingTimeDelayInMillis = 2000L


        override fun run() {
            startApplyFitting()
        }

        override fun stop() {
            ensureTimerCancelled()
        }

        override fun finish() {
            onSuccess()
        }

        private fun startApplyFitting() {
            if(applyFittingTimer == null) {
                // The tick interval equals the total duration, so only onFinish matters and it
                // fires once after 2000 ms.
                applyFittingTimer = object : CountDownTimer(applyFittingTimeDelayInMillis, applyFittingTimeDelayInMillis) {
                    override fun onTick(millisUntilFinished: Long) {
                        //empty
                    }

                    override fun onFinish() {
                        // Without an internet connection the apply request is skipped and the
                        // error handler is called.
                        if (webConnectivity.isConnectedToInternet) {
                            applyAdjustment(applicationResultReceiver)
                        } else {
                            onError()
                        }
                    }
                }.start()
            }
        }

        private fun ensureTimerCancelled() {
            applyFittingTimer?.cancel()
            // Clearing the reference lets a later run create a new timer.
            applyFittingTimer = null
        }
    }

    /**
     * State that marks the fitting as applied and finishes the step after a delay.
     */
    private inner class SuccessfullyAppliedInternalState : ResultStepInternalState {
        override val isFittingSuccessfullyApplied: Boolean = true

        private var successStepTimer : CountDownTimer? = null
        private val successStepTimeDelayInMillis = 3000L


        override fun run() {
            startDelayedFinish()
        }

        override fun stop() {
            ensureTimerCancelled()
        }

        override fun finish() {
            onContinue()
        }

        private fun startDelayedFinish() {
            if(successStepTimer == null) {
                // As in the applying state, onFinish fires once, 3000 ms after start.
                successStepTimer = object : CountDownTimer(successStepTimeDelayInMillis, successStepTimeDelayInMillis) {
                    override fun onTick(millisUntilFinished: Long) {
                        //empty
                    }

                    // finish calls the host's continue handler.
                    override fun onFinish() {
                        finish()
                    }
                }.start()
            }
        }

        private fun ensureTimerCancelled() {
            successStepTimer?.cancel()
            successStepTimer = null
        }
    }
}
