/*
 * Connects the notifications permission screen to the insights activation workflow. When the
 * fragment is done with the permission, onNotificationPermissionRequestResult presses the
 * workflow's next button. It observes nothing, so its register and unregister hooks are empty.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager

internal class NotificationsPermissionViewModel(
    private val insightsActivationWorkflowManager: InsightsActivationWorkflowManager
) : PermissionViewModelBase(), EmptyPermissionProvider {
    override fun registerObservers() {
        // no observer
    }

    override fun unregisterObservers() {
        // no observer
    }

    /**
     * Does not check whether the permission was actually granted; every outcome moves to the next
     * step.
     */
    fun onNotificationPermissionRequestResult() {
        insightsActivationWorkflowManager.onNextButtonClick()
    }
}
