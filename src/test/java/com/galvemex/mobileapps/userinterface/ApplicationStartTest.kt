/*
 * Checks the app's start under Robolectric: the Application class and container built in onCreate,
 * the launcher's onboarding walk, and the path to the home screen. The walks are done by AppHost,
 * which launches activities and runs the looper. stop() releases its activities after each test,
 * and AppHost's class rule wraps the whole class.
 */
package com.galvemex.mobileapps.userinterface

import androidx.work.WorkManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.startup.RoutingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start as the host runs it: the manifest's Application bootstraps the container in
 * onCreate, and the launcher opens the onboarding, whose screens follow one another through the
 * app's own navigation.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun onCreateBootstrapsTheContainerAndConfiguresWorkManager() {
        val application = RuntimeEnvironment.getApplication()
        assertEquals("com.galvemex.mobileapps.userinterface.Application", application.javaClass.name)
        // This only resolves if onCreate has already filled the container that ViewModelResolver
        // reads.
        assertNotNull(ViewModelResolver.resolve(RoutingViewModel::class.java))
        // WorkManager's own initializer is off in the manifest: it asks the Application for its
        // configuration (Configuration.Provider) on first use.
        assertNotNull(WorkManager.getInstance(application))
    }

    @Test
    fun theLauncherOpensTheOnboardingWhichWalksWelcomePrivacyPolicyRegionAndDataSharing() {
        // The test fails only if AppHost's walk through the onboarding screens fails.
        AppHost.walkToDataSharing()
    }

    @Test
    fun bluetoothIsSwitchedOnAndTheChosenStandInPairIsPairedThenTheAppModeOpensTheHomeScreen() {
        // The radio button id is the mode chosen on the mode screen before home opens.
        val front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        assertEquals("NavigationActivity", front.get().javaClass.simpleName)
        // Exactly one destination is expected: the home graph's start, with nothing else stacked.
        assertEquals(listOf("navigation_home"), AppHost.destinations(front.get()))
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        // @JvmField makes the rule a public static field, as JUnit requires for a class rule.
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
