package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager

/**
 * The activation screen's view model that the container resolves for InsightsActivationViewModel
 * (InsightsActivationFragment): the screen shown once insights are activated, whose accept button
 * moves the activation workflow on. It names no point texts, so the points stay empty.
 */
class InsightsActivationViewModelImpl(
    activityManager: ActivityManager,
    insightsActivationWorkflowManager: InsightsActivationWorkflowManager
) : InsightsActivationViewModel(activityManager, insightsActivationWorkflowManager)
