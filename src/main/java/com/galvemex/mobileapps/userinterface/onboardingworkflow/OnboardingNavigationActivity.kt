/*
 * Hosts the onboarding navigation graph and picks its first screen from an int extra in the
 * launching intent, falling back to the welcome destination. A later intent carrying that extra
 * navigates within the graph that is already set. On creation it binds the layout, resolves a view
 * model that is handed the status bar colour callback, installs the graph, and then puts a demo
 * bar fragment in its container.
 */
package com.galvemex.mobileapps.userinterface.onboardingworkflow

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.OnboardingActivityNavigationBinding
import com.galvemex.mobileapps.userinterface.demo.DemoBarFragment

/**
 * Activity to control the entry point of the onboarding navigation
 */
class OnboardingNavigationActivity : ActivityBase() {

    /**
     * Lazy because the nav host view exists only after setContentView in onCreate, and looking it
     * up earlier would fail.
     */
    private val navController by lazy { findNavController(R.id.onboarding_nav_host_fragment) }

    private lateinit var binding: OnboardingActivityNavigationBinding

    private lateinit var demoFragment: DemoBarFragment

    companion object {
        /**
         * getInt returns 0 when the extras bundle exists but has no such key, so null only comes
         * back when the intent has no extras at all.
         */
        private fun getStartDestination(intent: Intent): Int? {
            return intent.extras?.getInt(START_DESTINATION)
        }

        const val START_DESTINATION = "startDestination"
    }

    /**
     * Navigates inside the current graph and does not reset its start destination.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        val startDestination = getStartDestination(intent)
        if (startDestination != null) {
            navController.navigate(startDestination)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.onboarding_activity_navigation)

        binding.viewModel = ViewModelResolver.resolve(OnboardingNavigationViewModel::class.java, this,
            ::changeStatusBarColor)

        // The welcome screen is used only when the intent carries no extras.
        val startDestination = getStartDestination(intent)
            ?: R.id.navigation_onboarding_welcome //start destination should normally be extracted from the intent
        setNavigationGraph(startDestination)

        loadDemoBarFragment()
    }

    /**
     * The start destination is set on the inflated graph before setGraph, because setGraph opens
     * the graph's start destination straight away.
     */
    private fun setNavigationGraph(startDestination: Int) {
        navController.navInflater.inflate(R.navigation.mobile_navigation_onboarding).apply {
            setStartDestination(startDestination)
            navController.setGraph(this, null)
        }
    }

    /**
     * Using replace rather than add means a fragment restored into the container after recreation
     * is swapped out, not stacked under the new one.
     */
    private fun loadDemoBarFragment() {
        demoFragment = DemoBarFragment()

        supportFragmentManager.beginTransaction()
            .replace(R.id.demobar_fragmentcontainer, demoFragment)
            .commit()
    }

    /**
     * Public so the view model can take it as a function reference and call it on each demo mode
     * change.
     */
    fun changeStatusBarColor(demoModeEnabled: Boolean) {
        window.statusBarColor = if(demoModeEnabled) {
            getColor(R.color.demo_mode_status_bar)
        } else {
            getColor(R.color.statusBar)
        }
    }
}
