/*
 * Implemented by whatever displays workflow screens, handles back navigation and ends a standalone
 * workflow.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.screencontrol

interface WorkflowScreenControllable {
    fun showScreen(
        screen: WorkflowScreen,
        delay: Int,
        navigationDirection: NavigationDirection,
        fromScratch: Boolean = false
    )

    fun navigateBack()
    fun finishStandaloneWorkflow()
}
