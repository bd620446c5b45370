/*
 * Shows the unavailable-fittings step of the apply-adjustment dialog by handing the availability
 * errors to an AvailabilityErrorResolutionWorkflow. The host must call initializeViews before
 * start. That call gives the host a configurator to supply continue and cancel handlers, and it
 * stores the errors and the host's fragment manager. On start, the view model checks that setup
 * happened and then prepares and starts the workflow with those values. Stopping the view model
 * stops the workflow as well.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

internal class HandleAvailabilityErrorViewModel(private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow) :
    ViewModelBase() {

    /**
     * Implemented by whatever presents this step: it supplies the continue and cancel handlers
     * through the configurator and the fragment manager the workflow displays in.
     */
    internal interface UnavailableStepHost {

        fun initializeUnavailableStepCommands(configurator: (() -> Unit, () -> Unit) -> Unit)

        val hostFragmentManager: FragmentManager
    }

    private lateinit var onContinue: () -> Unit
    private lateinit var onCancel: () -> Unit
    /**
     * Set only by initializeViews; start refuses to run while it is false.
     */
    private var areViewsInitialized: Boolean = false

    private lateinit var availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>
    private lateinit var hostFragmentManager: FragmentManager

    override fun start() {
        super.start()

        // The check comes first because resolveAvailabilityErrors reads lateinit fields that only
        // initializeViews and the configurator fill in.
        ensureViewsAreInitialized()
        resolveAvailabilityErrors()
    }

    fun initializeViews(host: UnavailableStepHost, availabilityErrors: Collection<RemoteFittingAvailabilityError>) {
        // onContinue and onCancel are set only when the host invokes this configurator; if it has
        // not done so by start, reading them throws UninitializedPropertyAccessException.
        host.initializeUnavailableStepCommands(this::internalCommandConfigurator)
        availabilityErrorsToResolve = availabilityErrors
        hostFragmentManager = host.hostFragmentManager

        areViewsInitialized = true
    }

    /**
     * Called when the viewModel is stopped.
     */
    override fun stop() {
        super.stop()

        // Forwarding stop ends the workflow's work together with this step.
        availabilityErrorResolutionWorkflow.stop()
    }

    /**
     * Ensures that the views have been initialized.
     *
     * @throws RuntimeException if the view has not been initialized.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun resolveAvailabilityErrors() {
        // The workflow places its UI in the applyAdjustment_unavailable_frame container through
        // the host's fragment manager and reports its outcome through the host's continue and
        // cancel handlers.
        availabilityErrorResolutionWorkflow.prepare(
            hostFragmentManager,
            R.id.applyAdjustment_unavailable_frame,
            availabilityErrorsToResolve,
            onContinue,
            onCancel,
            true
        )

        availabilityErrorResolutionWorkflow.start()
    }

    /**
     * Configures the continue and cancel commands for this step.
     *
     * @param continueHandler The delegate for the continue command.
     * @param cancelHandler   The delegate for the cancel command.
     */
    private fun internalCommandConfigurator(continueHandler: () -> Unit, cancelHandler: () -> Unit) {
        onContinue = continueHandler
        onCancel = cancelHandler
    }
}
