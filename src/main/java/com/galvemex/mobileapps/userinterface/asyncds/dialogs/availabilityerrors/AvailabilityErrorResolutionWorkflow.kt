package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectFragment
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 *
 *  This class manages the workflow of presenting different fragments based on the availability errors that occurred.
 *  It uses the given FragmentManager to present the fragment at the specified container id
 *  and notifies the caller if the workflow was completed successfully or was cancelled.
 */
class AvailabilityErrorResolutionWorkflow {

    private var hostFragmentManager: FragmentManager? = null
    private var hostFragmentContainerId: Int = -1
    /**
     * Replaced by a fresh queue on each prepare and cleared on reset.
     */
    private var availabilityErrorsToResolve: Queue<RemoteFittingAvailabilityError> = ConcurrentLinkedQueue()
    private var onSuccessHandler: (() -> Unit)? = null
    private var onCancelHandler: (() -> Unit)? = null
    /**
     * Moves INITIALIZED to READY to RUNNING, then FINISHED, and reset returns it to INITIALIZED
     * for reuse.
     */
    private var workflowState = InternalWorkflowState.INITIALIZED
    private var isApplyingAdjustment: Boolean = false

    /**
     * Prepares the workflow to be run.
     * @param fragmentManager The manager to use for this workflow.
     * @param containerId The resource id in which to replace the fragments.
     * @param availabilityErrors The availability errors that should be resolved.
     * @param onSuccess Function to be run when the workflow completed successfully.
     * @param onCancel Function to be run when the workflow was cancelled.
     */
    fun prepare(fragmentManager: FragmentManager,
                containerId: Int,
                availabilityErrors: Collection<RemoteFittingAvailabilityError>,
                onSuccess: (() -> Unit)? = null,
                onCancel: (() -> Unit)? = null,
                isApplying: Boolean = false) {

        // A second prepare is ignored until the workflow has finished and reset, so settings of a
        // running workflow are never replaced.
        if (workflowState != InternalWorkflowState.INITIALIZED) {
            return
        }

        hostFragmentManager = fragmentManager
        hostFragmentContainerId = containerId
        availabilityErrorsToResolve = availabilityErrors.asOrderedQueue()
        onSuccessHandler = onSuccess
        onCancelHandler = onCancel
        isApplyingAdjustment = isApplying

        this.workflowState = InternalWorkflowState.READY
    }

    /**
     * Starts the workflow so the user can work through the different screens.
     */
    fun start() {
        // Start does nothing unless prepare has run since the last reset.
        if (workflowState == InternalWorkflowState.READY) {
            workflowState = InternalWorkflowState.RUNNING
            moveToNextStage()
        }
    }

    /**
     * Stops the workflow, preventing the user from working through the different steps,
     * but does not notify that it has succeeded or was cancelled.
     */
    fun stop() {
        if (workflowState == InternalWorkflowState.RUNNING) {
            finishWorkflow()
        }
    }

    /**
     * Shows the next step while the workflow is running.
     */
    fun continueWorkflow() {
        // Calls outside the running state are ignored, so a late step callback after stop or
        // finish has no effect.
        if (workflowState == InternalWorkflowState.RUNNING) moveToNextStage()
    }

    /**
     * Cancels the workflow and notifies the cancel handler.
     */
    fun cancelWorkflow() {
        // Not guarded by state: the cancel handler is called even if the workflow is not running.
        finishWorkflowWithResult(isCancelled = true)
    }

    private fun finishWorkflowWithResult(isCancelled: Boolean) {

        // Mark the workflow as finished before invoking the onSuccessHandler or onCancelHandler.
        workflowState = InternalWorkflowState.FINISHED

        when (isCancelled) {
            true -> onCancelHandler?.invoke()
            else -> onSuccessHandler?.invoke()
        }

        // Reset runs after the handler, so a handler that calls prepare again is ignored.
        resetWorkflow()
    }

    private fun finishWorkflow() {

        workflowState = InternalWorkflowState.FINISHED

        resetWorkflow()
    }

    private fun resetWorkflow() {
        hostFragmentManager = null
        hostFragmentContainerId = -1
        availabilityErrorsToResolve.clear()
        onSuccessHandler = null
        onCancelHandler = null
        isApplyingAdjustment = false
        // Returning to INITIALIZED lets the same instance be prepared and started again.
        workflowState = InternalWorkflowState.INITIALIZED

    }

    private fun moveToNextStage() {

        // Take the first ErrorResolutionStep from the queue, this way we work through the steps first - First In First Out.
        val currentStep: RemoteFittingAvailabilityError? = availabilityErrorsToResolve.poll()

        // An empty queue, including no errors at all, finishes at once as a success.
        if (currentStep != null) {

            val nextFragment: FragmentBase<*> = when (currentStep) {
                RemoteFittingAvailabilityError.HAS_MISSING_SIDES -> DeviceDisconnectedFragment.getInstance()
                RemoteFittingAvailabilityError.UNSUPPORTED_OBJECTS -> UnsupportedObjectFragment.getInstance()
                RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD -> LowBatteryFragment.getInstance()
                RemoteFittingAvailabilityError.NO_INTERNET -> NetworkDisconnectedFragment.getInstance(isApplyingAdjustment)
            }

            transitionTo(nextFragment)
        } else {
            finishWorkflowWithResult(isCancelled = false)
        }
    }

    private fun transitionTo(fragment: Fragment) {
        // The class simple name is the tag, so a step whose fragment type is already shown is not
        // replaced again.
        if (hostFragmentManager?.findFragmentByTag(fragment.javaClass.simpleName) == null) {
            hostFragmentManager?.beginTransaction()?.replace(hostFragmentContainerId, fragment, fragment.javaClass.simpleName)?.commit()
        }
    }

    private enum class InternalWorkflowState {
        INITIALIZED,
        READY,
        RUNNING,
        FINISHED
    }
}

/**
 * Returns the distinct availability errors as a queue in the order in which they are resolved.
 */
internal fun Collection<RemoteFittingAvailabilityError>.asOrderedQueue(): Queue<RemoteFittingAvailabilityError> {
    val queue = ConcurrentLinkedQueue<RemoteFittingAvailabilityError>()
    // Duplicates are dropped, so each error gets at most one step.
    val distinctErrors = this.distinct()

    // The fixed order is missing sides, unsupported objects, no internet, then low battery,
    // whatever the input order; for example [BATTERY_BELOW_THRESHOLD, HAS_MISSING_SIDES] yields
    // HAS_MISSING_SIDES first.
    if (distinctErrors.contains(RemoteFittingAvailabilityError.HAS_MISSING_SIDES)) {
        queue.add(RemoteFittingAvailabilityError.HAS_MISSING_SIDES)
    }
    if (distinctErrors.contains(RemoteFittingAvailabilityError.UNSUPPORTED_OBJECTS)) {
        queue.add(RemoteFittingAvailabilityError.UNSUPPORTED_OBJECTS)
    }
    if (distinctErrors.contains(RemoteFittingAvailabilityError.NO_INTERNET)) {
        queue.add(RemoteFittingAvailabilityError.NO_INTERNET)
    }
    if (distinctErrors.contains(RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD)) {
        queue.add(RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD)
    }

    return queue
}
