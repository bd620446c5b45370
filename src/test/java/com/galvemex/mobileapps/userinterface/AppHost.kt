/*
 * Drives the real app under Robolectric. applicationRule installs AndroidKeyStoreStandIn before a
 * class's tests, and launch starts the launcher activity named by the manifest. run then advances
 * the main looper in 250 ms steps: at each step it lays out Compose content and sleeps briefly so
 * background threads can progress, and it takes over whatever activity the app starts. click,
 * awaitDestination and destinations build on run, and walkToDataSharing and walkToHome use them to
 * walk the onboarding. stop disposes the state that is one per process after each test.
 */
package com.galvemex.mobileapps.userinterface

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.keystore.AndroidKeyStoreStandIn
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.health.db.HealthDatabaseHelper
import androidx.work.impl.WorkManagerImpl
import java.time.Duration

/**
 * The host's part of the app's start under Robolectric, shared by AppStart and the start tests:
 * the Application comes from the manifest (Robolectric makes it), the launcher from the manifest's
 * intent filter, and each activity the app starts is started as Android would, moving the lifecycle
 * of the one it leaves.
 */
internal object AppHost {

    /**
     * Class rule of the classes that start the real Application: its container asks the device's
     * key store (stand-in) for the encrypted preferences.
     */
    fun applicationRule(): TestRule = TestRule { base, _ ->
        object : Statement() {
            // Installed before base.evaluate(), so it is in place before anything inside the
            // wrapped class statement runs.
            override fun evaluate() {
                AndroidKeyStoreStandIn.install()
                base.evaluate()
            }
        }
    }

    /**
     * The SDK and the mobile core are one per process, while Robolectric makes a new Application
     * for each test: the app's bridge in the Application's container disposes both after a test.
     */
    fun stop() {
        // Reads the static container field of this package's Application by reflection: get(null)
        // reads a static field, and isAccessible allows the read whatever the field's visibility.
        val container = Application::class.java.getDeclaredField("container").apply { isAccessible = true }
        (container.get(null) as Container).resolve(MobileCoreBridge::class.java).deactivate()
        // So are the health database the app opened (encrypted) and WorkManager, which the
        // Application configured.
        HealthDatabaseHelper.dispose()
        // Clears WorkManager's singleton, so the next test's Application can configure it again.
        WorkManagerImpl.setDelegate(null)
    }

    fun launchIntent(): Intent {
        val application = RuntimeEnvironment.getApplication()
        // Fails with !! if the manifest declares no launcher activity.
        return application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    }

    fun launch(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * Runs the main looper for the given time in steps; an activity the app starts meanwhile is
     * started (the one left is paused, stopped, and destroyed if it finished). Returns the activity
     * in front at the end.
     */
    fun run(current: ActivityController<out Activity>, duration: Duration, onStart: (Intent) -> Unit = {}): ActivityController<out Activity> {
        var front = current
        // Counted in whole steps while any time is left. For example, 1 s gives four steps and 300
        // ms gives two steps, or 500 ms.
        var left = duration.toMillis()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            frame(front.get().window.decorView)
            // A short real sleep, so threads outside the looper get time at each step.
            Thread.sleep(5)
            left -= STEP_MS
            // Taking the next started intent removes it, so each intent is handled once. If there
            // is none, the loop goes on to the next step.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            onStart(next)
            // An intent without a component is an implicit request. It is answered in place, and
            // the front activity stays.
            if (next.component == null) {
                answer(front.get(), next)
                continue
            }
            val leaving = front
            // The order Android uses: pause the one left, start the next, then stop the one left.
            // It is destroyed only if it finished.
            leaving.pause()
            front = launch(next)
            leaving.stop()
            if (leaving.get().isFinishing) leaving.destroy()
        }
        return front
    }

    /**
     * The host draws no frames: the Compose layout that a display's frame would run (content
     * composed after the first layout, such as the home screen's carousel once its programs arrive)
     * is run at each step.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun frame(view: View) {
        // Runs measure and layout on each Compose root.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { frame(group.getChildAt(it)) } }
    }

    /**
     * The system's part for the implicit requests the app makes: asked to switch Bluetooth on, the
     * host's adapter is switched on and the app gets RESULT_OK, as when the user agrees; other
     * requests stay unanswered.
     */
    private fun answer(activity: Activity, request: Intent) {
        if (request.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            // The adapter is enabled before the result is delivered, so code that handles
            // RESULT_OK finds Bluetooth on.
            shadowOf(activity.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        }
    }

    /** The entry names of the current destinations of the activity's navigation hosts. */
    fun destinations(activity: Activity): List<String> {
        // An activity that is not a FragmentActivity has no navigation hosts, and yields an empty
        // list.
        val hosts = (activity as? FragmentActivity)?.supportFragmentManager?.let { navigationHosts(it) } ?: emptyList()
        return hosts.mapNotNull { host ->
            host.navController.currentDestination?.let { destination ->
                runCatching { activity.resources.getResourceEntryName(destination.id) }.getOrDefault(destination.id.toString())
            }
        }
    }

    /**
     * Only fragments that are added count. The search recurses into child fragment managers, since
     * navigation hosts can be nested.
     */
    private fun navigationHosts(fragmentManager: FragmentManager): List<NavHostFragment> =
        fragmentManager.fragments.filter { it.isAdded }.flatMap { fragment ->
            (if (fragment is NavHostFragment) listOf(fragment) else emptyList()) + navigationHosts(fragment.childFragmentManager)
        }

    /**
     * From the launcher through the onboarding's first screens, each reached by the app's own
     * navigation: welcome -> privacy policy -> region (FDA) -> data sharing.
     */
    fun walkToDataSharing(): ActivityController<out Activity> {
        // Three seconds for the launcher to reach the onboarding activity. run takes over that
        // activity when the launcher starts it.
        var front = run(launch(launchIntent()), Duration.ofSeconds(3))
        assertEquals("OnboardingNavigationActivity", front.get().javaClass.simpleName)
        assertEquals(listOf("navigation_onboarding_welcome"), destinations(front.get()))

        front = click(front, R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_privacy_policy"), destinations(front.get()))

        front = click(front, R.id.accept_button)
        assertEquals(listOf("navigation_onboarding_location_fda_warning"), destinations(front.get()))

        front = click(front, R.id.location_fda_not_live_us)
        assertEquals(listOf("navigation_onboarding_data_sharing"), destinations(front.get()))
        return front
    }

    /**
     * A user who has granted the app's runtime permissions (the permission screens are skipped)
     * walks the onboarding: Bluetooth switched on, the first stand-in pair discovered and paired,
     * then the app mode chosen by its radio button (regular or simple). Returns the home screen.
     */
    fun walkToHome(appModeRadioButton: Int): ActivityController<out Activity> {
        // Granted before the walk, so the onboarding skips the permission screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        // The data sharing screen uses the same button id as the welcome screen.
        var front = click(walkToDataSharing(), R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_enable_bluetooth"), destinations(front.get()))

        // The adapter is off: continue asks the system to switch it on (the host agrees), then goes on.
        front = click(front, R.id.pairing_continue_button)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled)
        front = click(front, R.id.pairing_continue_button)
        assertEquals(listOf("navigation_onboarding_pairing_introduction"), destinations(front.get()))

        front = click(front, R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_pairing_discovery"), destinations(front.get()))
        val devices = front.get().findViewById<RecyclerView>(R.id.pairingdiscovery_discovereddevices_recyclerview)
        // A RecyclerView creates no item views until it is measured and laid out. At 1080 by 1920
        // both items get views, so getChildAt(0) exists.
        devices.measure(exactly(1080), exactly(1920))
        devices.layout(0, 0, 1080, 1920)
        assertEquals(2, devices.adapter!!.itemCount)

        // Choosing a pair pairs it; the completed screen connects it and hands on to the app mode.
        devices.getChildAt(0).findViewById<View>(R.id.pairing_listitem_cardview).performClick()
        front = awaitDestination(front, "navigation_onboarding_pairing_completed")
        front = awaitDestination(front, "navigation_app_mode")

        return click(click(front, appModeRadioButton), R.id.app_mode_button_card_view)
    }

    /** Runs the looper until the destination shows (the pairing runs on the stand-in core's threads). */
    fun awaitDestination(start: ActivityController<out Activity>, destination: String): ActivityController<out Activity> {
        var front = start
        // Up to 80 rounds of 250 ms, which is 20 seconds, checking before each round.
        repeat(80) {
            if (destinations(front.get()) == listOf(destination)) return front
            front = run(front, Duration.ofMillis(250))
        }
        // If the time runs out, this fails and shows the destinations actually reached.
        assertEquals(listOf(destination), destinations(front.get()))
        return front
    }

    /** Clicks the view of the front activity and runs the looper for a second. */
    fun click(front: ActivityController<out Activity>, id: Int): ActivityController<out Activity> {
        front.get().findViewById<View>(id).performClick()
        // One second is four steps of run.
        return run(front, Duration.ofSeconds(1))
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * The looper time advanced by each step of run.
     */
    private const val STEP_MS = 250L
}
