/*
 * Handles the data-sharing consent step of the introduction flow: agreeing or refusing logs the
 * choice at INFO level and reports it to IntroductionWorkflowManager, which decides what comes
 * next, while back moves to the previous workflow step. start() enforces that initializeViews ran
 * first, and both observer hooks are empty.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.view.View
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

class DataSharingViewModel(private val platformLogger: PlatformLogger, private val introductionWorkflowManager: IntroductionWorkflowManager) :
    PermissionViewModelBase(),
    EmptyPermissionProvider {

    /**
     * Set once by initializeViews and never cleared; start() throws a RuntimeException while it is
     * false.
     */
    private var areViewsInitialized = false

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    override fun start() {
        super.start()

        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onAgreeButtonClicked(view: View) {
        platformLogger.log(LogLevel.INFO, "DataSharingViewModel:  Data sharing accepted")
        introductionWorkflowManager.onDataSharingAccepted()
    }

    /**
     * Always returns true after asking the workflow for the previous step; unlike
     * LocationFdaWarningViewModel, this does not call super.backPressed().
     */
    override fun backPressed(): Boolean {
        introductionWorkflowManager.onPreviousButtonClick()
        return true
    }

    fun onDisagreeButtonClicked(view: View) {
        platformLogger.log(LogLevel.INFO, "DataSharingViewModel:  Data sharing refused")
        introductionWorkflowManager.onRejectedDataSharing()
    }

    fun initializeViews() {
        areViewsInitialized = true
    }
}
