/*
 * Runs the pairing introduction screen: it forwards next and back to the pairing workflow,
 * forwards the demo button to the onboarding workflow, and opens an instructions dialog for either
 * kind of device. A demo service observer keeps canExecuteSetDemoIsEnabled in step with what the
 * service reports, and the base class hooks register and unregister that observer. initializeViews
 * must run before start, or start throws.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.databinding.PairingIntroductionFragmentBinding
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager

class PairingIntroductionViewModel(
    private val activityManager: ActivityManager,
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val demoService: DemoService,
    private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase
) : PermissionViewModelBase(), EmptyPermissionProvider {

    /**
     * Bound flag for the demo button. It starts false and falls back to false when the service
     * passes a null value.
     */
    var canExecuteSetDemoIsEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * Set only by initializeViews and checked by start, so that a screen started without its view
     * setup fails at once.
     */
    private var areViewsInitialized = false

    private var demoServiceObserver: DemoServiceObserver = DemoServiceObserver { _, canExecuteSetDemoIsEnabledNullable: SetEnabledCanExecute? ->
        canExecuteSetDemoIsEnabled.set(canExecuteSetDemoIsEnabledNullable?.canEnable ?: false)
    }

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    /**
     * Always returns true after asking the pairing workflow to go back a step.
     */
    override fun backPressed(): Boolean {
        super.backPressed()
        pairingWorkflowManager.onPreviousButtonClick()
        return true
    }

    fun onStartButtonClicked() {
        pairingWorkflowManager.onNextButtonClick()
    }

    fun onUseDemoButtonClicked(view: View) {
        onboardingWorkflowManagerBase.useDemoMode()
    }

    fun onShowNonRechargeableInstructionsButtonClicked(view: View) {
        showPairingInstructions(false)
    }

    fun onShowRechargeableInstructionsButtonClicked(view: View) {
        showPairingInstructions(true)
    }

    /**
     * Lets the description text scroll inside its own view, then records that setup happened so
     * start does not throw.
     */
    fun initializeViews(binding: PairingIntroductionFragmentBinding) {
        binding.pairingintroductionDescriptionTextview.movementMethod = ScrollingMovementMethod()
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    override fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
    }

    override fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
    }

    /**
     * The rechargeable button passes true and the other button passes false. The cast assumes the
     * current activity is an AppCompatActivity. When isValid fails, no dialog is shown and nothing
     * else happens.
     */
    private fun showPairingInstructions(isRechargeableHi: Boolean) {
        val fragment = PairingInstructionsFragment()
        fragment.isRechargeableHi = isRechargeableHi

        val currentActivity = activityManager.currentActivity as AppCompatActivity
        if (currentActivity.isValid()) {
            fragment.show(currentActivity.supportFragmentManager, "PairingInstructionsFragment")
        }
    }
}
