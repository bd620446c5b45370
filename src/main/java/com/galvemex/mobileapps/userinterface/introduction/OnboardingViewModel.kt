/*
 * Drives the onboarding screen: the next button forwards to WelcomeWorkflowManager, and start()
 * throws unless initializeViews has run and initializeFragmentManager has been given a non-null
 * manager. Here the stored fragment manager is only checked for presence, and both observer hooks
 * are empty.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.view.View
import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager

class OnboardingViewModel(private val welcomeWorkflowManager: WelcomeWorkflowManager) :
    PermissionViewModelBase(),
    EmptyPermissionProvider {

    private var areViewsInitialized = false
    /**
     * Stays null until initializeFragmentManager is called; passing null there leaves the start()
     * check failing.
     */
    private var fragmentManager: FragmentManager? = null

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    override fun start() {
        super.start()

        ensureViewsAreInitialized()
        ensureFragmentManagerIsInitialized()
    }

    /**
     * The view parameter is nullable, so this can also be called directly with null, not only from
     * a click.
     */
    fun onNextButtonClicked(view: View?) {
        welcomeWorkflowManager.onNextButtonClick()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun ensureFragmentManagerIsInitialized() {
        if (fragmentManager == null) {
            throw RuntimeException("initializeFragmentManager must be called before the viewModel is started")
        }
    }

    fun initializeFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun initializeViews() {
        areViewsInitialized = true
    }
}
