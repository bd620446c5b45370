/*
 * Drives the single-screen welcome step of the onboarding workflow. canStart decides whether the
 * step runs, and start wraps the caller's finish callback so the step is stored as finished before
 * control moves on. updateScreen shows the welcome screen. The step ends only through
 * onNextButtonClick, which stores the finished flag and invokes the wrapped callback.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome

import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

class WelcomeWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    private val workflowService: WorkflowService,
    private val introductionWorkflowManager: IntroductionWorkflowManager
) : SubWorkflowManagerBase(screenController) {

    override fun canStart(): Boolean {
        // The step runs when it is unfinished and no device is paired. It also runs whenever the
        // privacy policy is not yet accepted, whatever the other two checks say.
        return (!workflowService.isWorkflowFinished(SubWorkflowType.WELCOME_WORKFLOW) &&
                !workflowService.hasPairedDevices) ||
                !introductionWorkflowManager.isPrivacyPolicyAccepted()
    }

    override fun start(reset: Boolean, onFinish: () -> Unit, onPreviousWorkflowRequested: () -> Unit,
                       onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
                       initialNavigationDirection: NavigationDirection) {
        if (reset) {
            resetWorkflow()
        }

        this.onFinish = {
            workflowService.storeWorkflowFinished(SubWorkflowType.WELCOME_WORKFLOW)
            onFinish()
        }

        // Shows the welcome screen with zero delay, animated in the direction the caller navigated
        // from.
        updateScreen(0, initialNavigationDirection)
    }

    override fun resetWorkflow() {}

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.WELCOME, delayInSeconds, navigationDirection)
    }

    fun onNextButtonClick() {
        workflowService.storeWorkflowFinished(SubWorkflowType.WELCOME_WORKFLOW)
        onFinish?.invoke()
    }
}
