package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.view.View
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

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
        assertNotNull(ViewModelResolver.resolve(RoutingViewModel::class.java))
        // WorkManager's own initializer is off in the manifest: it asks the Application for its
        // configuration (Configuration.Provider) on first use.
        assertNotNull(WorkManager.getInstance(application))
    }

    @Test
    fun theLauncherOpensTheOnboardingWhichWalksWelcomePrivacyPolicyRegionAndDataSharing() {
        var front = AppHost.run(AppHost.launch(AppHost.launchIntent()), Duration.ofSeconds(3))
        assertEquals("OnboardingNavigationActivity", front.get().javaClass.simpleName)
        assertEquals(listOf("navigation_onboarding_welcome"), AppHost.destinations(front.get()))

        front = click(front, R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_privacy_policy"), AppHost.destinations(front.get()))

        front = click(front, R.id.accept_button)
        assertEquals(listOf("navigation_onboarding_location_fda_warning"), AppHost.destinations(front.get()))

        front = click(front, R.id.location_fda_not_live_us)
        assertEquals(listOf("navigation_onboarding_data_sharing"), AppHost.destinations(front.get()))
    }

    private fun click(front: ActivityController<out Activity>, id: Int): ActivityController<out Activity> {
        front.get().findViewById<View>(id).performClick()
        return AppHost.run(front, Duration.ofSeconds(1))
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
