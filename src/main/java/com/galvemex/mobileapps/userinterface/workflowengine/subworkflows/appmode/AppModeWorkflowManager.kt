/*
 * Runs the app-mode step of the workflow: it shows the APP_MODE screen and ends when the user
 * presses next. canStart offers the step only while appModeManager still reports NOT_SPECIFIED.
 * start stores the finish, previous and sub-workflow callbacks on the base class before showing
 * the screen, so later calls to finish can reach them.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode

import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.config.AppModeDelayConfiguration

class AppModeWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    private val appModeManager: AppModeManager,
    private val initialDelayConfig: AppModeDelayConfiguration,
) : SubWorkflowManagerBase(screenController) {

    /**
     * Keeps no per-run state, so there is nothing to clear.
     */
    override fun resetWorkflow() {
    }
    
    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)
        // The first showing waits initialDelay seconds from the injected configuration. Later
        // calls to updateScreen pass their own delay and direction.
        updateScreen(initialDelayConfig.initialDelay, NavigationDirection.FORWARD)
    }

    override fun canStart(): Boolean {
        // Once any mode other than NOT_SPECIFIED is set, this step is no longer offered.
        return appModeManager.getAppMode() == AppMode.NOT_SPECIFIED
    }

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.APP_MODE, delayInSeconds, navigationDirection)
    }

    fun onNextButtonClick() {
        // Ends the step through the base class. No mode is written to appModeManager here.
        finish()
    }
}
