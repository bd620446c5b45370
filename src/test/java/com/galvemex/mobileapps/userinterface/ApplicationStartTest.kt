package com.galvemex.mobileapps.userinterface

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.startup.RoutingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        walkToDataSharing()
    }

    @Test
    fun bluetoothIsSwitchedOnAndTheChosenStandInPairIsPairedThenTheAppModeOpensTheHomeScreen() {
        // A user who has granted the app's runtime permissions (the permission screens are skipped).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        var front = click(walkToDataSharing(), R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_enable_bluetooth"), AppHost.destinations(front.get()))

        // The adapter is off: continue asks the system to switch it on (the host agrees), then goes on.
        front = click(front, R.id.pairing_continue_button)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled)
        front = click(front, R.id.pairing_continue_button)
        assertEquals(listOf("navigation_onboarding_pairing_introduction"), AppHost.destinations(front.get()))

        front = click(front, R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_pairing_discovery"), AppHost.destinations(front.get()))
        val devices = front.get().findViewById<RecyclerView>(R.id.pairingdiscovery_discovereddevices_recyclerview)
        devices.measure(exactly(1080), exactly(1920))
        devices.layout(0, 0, 1080, 1920)
        assertEquals(2, devices.adapter!!.itemCount)

        // Choosing a pair pairs it; the completed screen connects it and hands on to the app mode.
        devices.getChildAt(0).findViewById<View>(R.id.pairing_listitem_cardview).performClick()
        front = awaitDestination(front, "navigation_onboarding_pairing_completed")
        front = awaitDestination(front, "navigation_app_mode")

        front = click(click(front, R.id.regular_mode_radio_button), R.id.app_mode_button_card_view)
        assertEquals("NavigationActivity", front.get().javaClass.simpleName)
        assertEquals(listOf("navigation_home"), AppHost.destinations(front.get()))
    }

    private fun walkToDataSharing(): ActivityController<out Activity> {
        var front = AppHost.run(AppHost.launch(AppHost.launchIntent()), Duration.ofSeconds(3))
        assertEquals("OnboardingNavigationActivity", front.get().javaClass.simpleName)
        assertEquals(listOf("navigation_onboarding_welcome"), AppHost.destinations(front.get()))

        front = click(front, R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_privacy_policy"), AppHost.destinations(front.get()))

        front = click(front, R.id.accept_button)
        assertEquals(listOf("navigation_onboarding_location_fda_warning"), AppHost.destinations(front.get()))

        front = click(front, R.id.location_fda_not_live_us)
        assertEquals(listOf("navigation_onboarding_data_sharing"), AppHost.destinations(front.get()))
        return front
    }

    /** Runs the looper until the destination shows (the pairing runs on the stand-in core's threads). */
    private fun awaitDestination(start: ActivityController<out Activity>, destination: String): ActivityController<out Activity> {
        var front = start
        repeat(80) {
            if (AppHost.destinations(front.get()) == listOf(destination)) return front
            front = AppHost.run(front, Duration.ofMillis(250))
        }
        assertEquals(listOf(destination), AppHost.destinations(front.get()))
        return front
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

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
