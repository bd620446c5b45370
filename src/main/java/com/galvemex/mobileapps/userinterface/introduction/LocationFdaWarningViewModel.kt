/*
 * Routes the user's answer about where they live: each of the two buttons forwards to
 * IntroductionWorkflowManager, as onLocationIsUS or onLocationIsNotUS, and back moves to the
 * previous workflow step. start() throws unless initializeViews has already run, and both observer
 * hooks are empty.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.view.View
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

class LocationFdaWarningViewModel(private val introductionWorkflowManager: IntroductionWorkflowManager) :
    PermissionViewModelBase(),
    EmptyPermissionProvider {

    /**
     * One-way flag set by initializeViews; only start() reads it.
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

    fun onILiveInUsClicked(view: View) {
        introductionWorkflowManager.onLocationIsUS()
    }

    fun onIDoNotLiveInUsClicked(view: View) {
        introductionWorkflowManager.onLocationIsNotUS()
    }

    override fun backPressed(): Boolean {
        // Runs the base class handling first, then asks the workflow for the previous step, and
        // returns true whatever the base returned.
        super.backPressed()

        introductionWorkflowManager.onPreviousButtonClick()
        return true
    }

    fun initializeViews() {
        areViewsInitialized = true
    }
}
