/*
 * Holds a running sub-workflow's three exit callbacks and routes finishing, requesting another
 * sub-workflow or going back through them. Each exit copies its callback to a local, clears all
 * three, then invokes the copy, so every callback fires at most once and new callbacks registered
 * inside it survive.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable

abstract class SubWorkflowManagerBase(
    private val workflowScreenControllable: WorkflowScreenControllable,
) : SubWorkflowManager {

    /**
     * JvmName renames the generated setters, because each would otherwise clash with the protected
     * set function below that has the same JVM name and erased signature.
     */
    @set:JvmName("assignOnFinish")
    protected var onFinish: (() -> Unit)? = null
    @set:JvmName("assignOnPreviousWorkflowRequested")
    protected var onPreviousWorkflowRequested: (() -> Unit)? = null
    @set:JvmName("assignOnSubWorkflowRequested")
    protected var onSubWorkflowRequested: ((SubWorkflowType, Boolean, NavigationDirection) -> Unit)? =
        null

    // The sub-workflow managers hand their callbacks over through these setters.
    protected fun setOnFinish(callback: () -> Unit) {
        onFinish = callback
    }

    protected fun setOnPreviousWorkflowRequested(callback: () -> Unit) {
        onPreviousWorkflowRequested = callback
    }

    protected fun setOnSubWorkflowRequested(callback: (SubWorkflowType, Boolean, NavigationDirection) -> Unit) {
        onSubWorkflowRequested = callback
    }
    /**
     * This flag is only read in finish(), which clears it after the callback, so it must be set
     * again for each standalone run.
     */
    var isStandalone: Boolean = false

    /**
     * Finishes the current workflow and invokes the finish callback.
     */
    fun finish() {
        if (isStandalone) {
            workflowScreenControllable.finishStandaloneWorkflow()
        }
        val finishCallback = onFinish
        resetCallbacks()
        // If no callback was registered, finishing only clears state and does nothing else.
        finishCallback?.invoke()

        isStandalone = false
    }

    /**
     * Requests a new [SubWorkflowManager].
     */
    fun requestSubWorkflow(
        subWorkflowType: SubWorkflowType,
        resetWorkflow: Boolean = true,
        navigationDirection: NavigationDirection
    ) {
        val requestCallback = onSubWorkflowRequested
        resetCallbacks()
        // A second request before new callbacks are set finds null and is dropped.
        requestCallback?.invoke(subWorkflowType, resetWorkflow, navigationDirection)
    }

    /**
     * Finishes the current workflow and returns back to the previous workflow.
     */
    fun showPreviousWorkflow() {
        val previousWorkflowCallback = onPreviousWorkflowRequested
        resetCallbacks()
        // The app navigates back even when no callback is registered, and it does so before the
        // callback runs.
        workflowScreenControllable.navigateBack()
        previousWorkflowCallback?.invoke()
    }

    fun resetCallbacks() {
        onFinish = null
        onPreviousWorkflowRequested = null
        onSubWorkflowRequested = null
    }
}
