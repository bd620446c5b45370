/*
 * Backs the demo-mode exit dialog: the dialog fragment hands itself over through initializeViews,
 * and both button handlers dismiss it. OK first switches demo mode off through the demo service,
 * then dismisses the dialog, then starts onboarding; Cancel only dismisses.
 */
package com.galvemex.mobileapps.userinterface.demo

import android.view.View
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase

class DemoModeExitDialogViewModel(private val demoService: DemoService,
private val activityManager: ActivityManager,
private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase) : ViewModelBase() {


    /**
     * Null until initializeViews runs; before then the safe calls make both handlers skip the
     * dismissal, though OK still disables demo mode and starts onboarding.
     */
    private var dialogFragment: DialogFragmentBase<DemoModeExitDialogViewModel>? = null

    fun onOkButtonClicked(view: View) {
        demoService.setIsEnabledAsync(false)
        dialogFragment?.dismiss()
        onboardingWorkflowManagerBase.startOnboarding()
    }

    fun onCancelButtonClicked(view: View) {
        dialogFragment?.dismiss()
    }

    fun initializeViews(dialogFragment: DialogFragmentBase<DemoModeExitDialogViewModel>) {
        this.dialogFragment = dialogFragment
    }


}
