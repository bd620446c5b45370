package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

/**
 * The ViewModel that manages a [ApplyAdjustmentDialog]'s interactions with the underlying ADS library
 */
class ApplyAdjustmentDialogViewModel(private val sessionProvider: SessionProvider,
                                     private val adsWorkflow: AdsWorkflow) : ViewModelBase() {

    private var fittingMessageToBeAppliedSessionId: String = ""
    private lateinit var dialogFragment: DialogFragment
    private var areViewsInitialized = false
    private var areWorkflowObserversRegistered = false
    /**
     * This observer reads applicableAvailabilityErrors, which is declared below; it is only read
     * when the callback runs, after construction has finished.
     */
    private val sessionProviderObserver = AdsFittingSessionProviderObserver(onAvailabilityChanged = {
        if (!adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            onAdsUnavailable()
        }
    })

    private val emptyString: String = ""
    /**
     * These are the errors that both decide whether the feature is available and are shown on the
     * availability error step.
     */
    private val applicableAvailabilityErrors = listOf(RemoteFittingAvailabilityError.HAS_MISSING_SIDES,
            RemoteFittingAvailabilityError.UNSUPPORTED_OBJECTS,
            RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD,
            RemoteFittingAvailabilityError.NO_INTERNET)

    private var nextStep = ApplyAdjustmentState.PREPARE

    /**
     * Configures the [PreparationFragment]'s commands with their respective [ApplyAdjustmentState] transition.
     *
     * Sets the *SuccessCommand* to a command that continues the workflow and the *CancelCommand* to a command
     * that cancels it.
     *
     * @param configurator lambda that will be used for the configuration.
     */
    fun configurePrepareStepCommands(configurator: (successCommand: () -> Unit, cancelCommand: () -> Unit) -> Unit) {
        configurator(
                { onPrepareContinue() },
                { onCancel() })
    }

    /**
     * Configures the [ApplicationResultFragment]'s commands with their respective [ApplyAdjustmentState] transition.
     *
     * Sets the *SuccessCommand* to a command that marks this workflow as successful and finishes it.
     *
     * @param configurator lambda that will be used for the configuration.
     */
    fun configureResultsStepCommands(configurator: (
            retryCommand: () -> Unit,
            successCommand: () -> Unit,
            cancelCommand: () -> Unit) -> Unit) {
        configurator(
                { onResultError() },
                { onResultSuccess() },
                { onCancel() })
    }

    /**
     * Configures the [HandleAvailabilityErrorFragment]'s commands with their respective [ApplyAdjustmentState] transition.
     *
     * Sets the *ResolvedCommand* to a command that continues with applying the fitting.
     *
     * @param configurator lambda that will be used for the configuration.
     */
    fun configureUnavailableStepCommands(configurator: (resolvedCommand: () -> Unit, cancelCommand: () -> Unit) -> Unit) {
        configurator(
                { onAvailabilityResolved() },
                { onCancel() })
    }

    /**
     * Overrides [ViewModelBase.start] to configure this [ApplyAdjustmentDialogViewModel]
     *
     * Calls [ViewModelBase.start] to indicate a start to this [com.galvemex.mobileapps.userinterface.common.widgets.dialog.DialogWidgetBase] use.
     *
     * Registers the [sessionProviderObserver] to track [sessionProvider] availability.
     *
     * Initiates the workflow by calling [moveToNextStage] while the [nextStep] is
     * [ApplyAdjustmentState.PREPARE].
     */
    override fun start() {
        super.start()

        // Observers are registered before the views check, so a start without initializeViews
        // throws with the observers already registered.
        registerObservers()
        // start throws unless initializeViews has run, because transitionTo uses the lateinit
        // dialogFragment.
        ensureViewsAreInitialized()
        // On a first start nextStep is PREPARE, so this shows the preparation step; after END it
        // has been reset to PREPARE as well.
        moveToNextStage()
    }

    /**
     * Overrides [ViewModelBase.stop] to reset this [ApplyAdjustmentDialogViewModel]
     *
     * Calls [ViewModelBase.stop] to indicate a end to this [com.galvemex.mobileapps.userinterface.common.widgets.dialog.DialogWidgetBase] use.
     *
     * Unregisters the [sessionProviderObserver] so that it does not run on the background.
     */
    override fun stop() {
        super.stop()

        // Only the session provider observer is unregistered here; the adsWorkflow observers
        // registered in start are left as they are.
        unregisterObservers()
    }

    /**
     * Ensures that all views are initialized.
     * If views are not yet initialized will throw an exception.
     */
    private fun ensureViewsAreInitialized() {
        // Fails fast with a clear message rather than the UninitializedPropertyAccessException
        // that the first fragment transaction would raise.
        if (!areViewsInitialized) throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    /**
     * Replaces the child fragment according to the transition.
     * If the child fragment is already on screen do not replace.
     *
     * @param targetFragment the fragment that will replace the current one.
     */
    @SuppressLint("CommitTransaction")
    private fun transitionTo(targetFragment: Fragment) {
        // The tag is the fragment's simple class name, so a step whose fragment class is already
        // in the container is not replaced, and its arguments (such as the retry flag or the
        // filtered error list) are not refreshed.
        var currentFragment = dialogFragment.childFragmentManager.findFragmentByTag(targetFragment.javaClass.simpleName)
        if (currentFragment == null) {
            dialogFragment.childFragmentManager.beginTransaction()
                    .replace(R.id.ads_apply_dialog_container, targetFragment, targetFragment.javaClass.simpleName)
                    .commit()
        }
    }

    /**
     * Registers the observers of the [adsWorkflow].
     *
     * Registers the [sessionProviderObserver] to track [sessionProvider] availability.
     */
    private fun registerObservers() {
        if (!areWorkflowObserversRegistered) {
            adsWorkflow.registerObservers()
            areWorkflowObserversRegistered = true
        }
        sessionProvider.registerObserver(sessionProviderObserver)
    }

    /**
     * Unregisters the [sessionProviderObserver] so that it does not run on the background.
     */
    private fun unregisterObservers() {
        sessionProvider.unregisterObserver(sessionProviderObserver)
    }

    /**
     * Moves to the next [ApplyAdjustmentState] according to what is the current step.
     */
    private fun moveToNextStage() {
        // Each handler checks nextStep again before acting, so a handler called directly in the
        // wrong state does nothing.
        when (nextStep) {
            ApplyAdjustmentState.PREPARE -> startWorkflow()
            ApplyAdjustmentState.UNAVAILABLE -> handleAvailabilityErrors()
            ApplyAdjustmentState.APPLY -> startApplyingFitting()
            ApplyAdjustmentState.RETRY -> retryWorkflow()
            ApplyAdjustmentState.SUCCESS -> finishWorkflow()
            ApplyAdjustmentState.ERROR -> handleError()
            ApplyAdjustmentState.END -> exitWorkflow()
        }
    }

    /**
     * Initiates the workflow with the [PreparationFragment] if current state is [ApplyAdjustmentState.PREPARE].
     */
    private fun startWorkflow() {
        if (nextStep == ApplyAdjustmentState.PREPARE) transitionTo(PreparationFragment.getInstance())
    }

    /**
     * Starts the workflow for handling availability errors if current state is [ApplyAdjustmentState.UNAVAILABLE].
     */
    private fun handleAvailabilityErrors() {
        if (nextStep == ApplyAdjustmentState.UNAVAILABLE) {
            // Only errors in applicableAvailabilityErrors are passed on, so the error step never
            // sees errors this dialog does not handle.
            val availabilityErrors = sessionProvider.availabilityErrors
                    .filter { applicableAvailabilityErrors.contains(it) }

            transitionTo(HandleAvailabilityErrorFragment.getInstance(availabilityErrors))
        }
    }

    /**
     * Initiates the workflow for applying fitting on adjustment if current state is [ApplyAdjustmentState.APPLY].
     */
    private fun startApplyingFitting() {
        if (nextStep == ApplyAdjustmentState.APPLY) transitionTo(ApplicationResultFragment.getInstance(fittingMessageToBeAppliedSessionId))
    }

    /**
     * Starts the workflow for retrying to apply fitting on adjustment if current state is [ApplyAdjustmentState.RETRY].
     */
    private fun retryWorkflow() {
        if (nextStep == ApplyAdjustmentState.RETRY) transitionTo(PreparationFragment.getInstance(true))
    }

    /**
     * Handles the errors during applying fitting that requires a retry if current state is [ApplyAdjustmentState.ERROR].
     */
    private fun handleError() {
        if (nextStep == ApplyAdjustmentState.ERROR) {
            // ERROR is never shown on its own: it immediately becomes RETRY, so the user lands
            // back on the preparation step in retry mode.
            nextStep = ApplyAdjustmentState.RETRY
            moveToNextStage()
        }
    }

    /**
     * Handles the successfully completions of all the workflow if current state is [ApplyAdjustmentState.SUCCESS].
     * Mark the [ApplicationResultFragment] as successful if the fragment is on screen, otherwise throws.
     */
    private fun finishWorkflow() {
        // This requires the ApplicationResultFragment to be the fragment in the container; if any
        // other step is showing, the workflow throws instead of silently finishing.
        if (nextStep == ApplyAdjustmentState.SUCCESS) {
            (dialogFragment.childFragmentManager.findFragmentById(R.id.ads_apply_dialog_container) as? ApplicationResultFragment)?.markSuccess()
                    ?: throw IllegalArgumentException("Failed requirement.")
        }
    }

    /**
     * Exits the workflow and dismisses the dialog if current state is [ApplyAdjustmentState.END].
     *
     * Resets the [nextStep] to the [ApplyAdjustmentState.PREPARE] for the next time the dialog is shown.
     */
    private fun exitWorkflow() {
        if (nextStep == ApplyAdjustmentState.END) {
            // The state is reset before dismissing so that a later start on this same instance
            // begins at PREPARE instead of replaying END.
            nextStep = ApplyAdjustmentState.PREPARE
            dialogFragment.dismiss()
        }
    }

    /**
     * Command to be called when [PreparationFragment] completes.
     */
    @VisibleForTesting
    internal fun onPrepareContinue() {
        // The choice between APPLY and UNAVAILABLE is made once, at the moment preparation
        // finishes; later availability changes reach the flow through onAdsUnavailable instead.
        nextStep = if (adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) ApplyAdjustmentState.APPLY
        else ApplyAdjustmentState.UNAVAILABLE

        moveToNextStage()
    }

    /**
     * Command to be called when [HandleAvailabilityErrorFragment] completes.
     */
    @VisibleForTesting
    internal fun onAvailabilityResolved() {
        // The availability check is not repeated after the error step is resolved; if the device
        // becomes unavailable again, onAdsUnavailable sends the flow back to that step.
        nextStep = ApplyAdjustmentState.APPLY
        moveToNextStage()
    }

    /**
     * Command to be called when [ApplicationResultFragment] fails.
     */
    @VisibleForTesting
    internal fun onResultError() {
        nextStep = ApplyAdjustmentState.ERROR
        moveToNextStage()
    }

    /**
     * Command to be called when [ApplicationResultFragment] completes successfully.
     */
    @VisibleForTesting
    internal fun onResultSuccess() {
        nextStep = ApplyAdjustmentState.SUCCESS
        moveToNextStage()
    }

    /**
     * Cancels the current workflow and dismisses the dialog.
     */
    @VisibleForTesting
    internal fun onCancel() {
        nextStep = ApplyAdjustmentState.END
        moveToNextStage()
    }

    /**
     * Command to be called when [sessionProvider] detects that the fitting is now unavailable.
     */
    private fun onAdsUnavailable() {
        // Availability changes only redirect the flow while the fitting is being applied; during
        // preparation, error handling or result display they are ignored here.
        if (nextStep == ApplyAdjustmentState.APPLY) {
            nextStep = ApplyAdjustmentState.UNAVAILABLE
            moveToNextStage()
        }
    }

    /**
     * Initializes the [dialogFragment] and the [fittingMessageToBeAppliedSessionId]
     */
    fun initializeViews(dialogFragment: DialogFragment, sessionId: String) {
        // This must be called before start, and again with the new dialog whenever the dialog is
        // recreated, because dialogFragment is kept until then.
        this.dialogFragment = dialogFragment
        this.fittingMessageToBeAppliedSessionId = sessionId
        this.areViewsInitialized = true
    }
}
