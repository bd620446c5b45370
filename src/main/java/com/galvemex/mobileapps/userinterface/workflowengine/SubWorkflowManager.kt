/*
 * Contract for one step of a workflow: it is started with callbacks for finishing, going back or
 * requesting another sub-workflow, and its screen can be redrawn, optionally after a delay in
 * seconds.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection

interface SubWorkflowManager {
    fun canStart(): Boolean
    fun resetWorkflow()
    fun start(
        reset: Boolean = true,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    )

    fun updateScreen(
        delayInSeconds: Int = 0,
        navigationDirection: NavigationDirection
    )
}


