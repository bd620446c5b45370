/*
 * Bridges the splash screen to onboarding by passing the finish signal to the injected workflow
 * manager.
 */
package com.galvemex.mobileapps.userinterface.startup

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase

class RoutingViewModel(private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase) : ViewModelBase() {

    /**
     * Starts onboarding once the splash screen animation has finished.
     */
    fun onSplashScreenAnimationFinished() {
        // Runs on each call, with no guard against starting onboarding twice.
        onboardingWorkflowManagerBase.startOnboarding()
    }
}
