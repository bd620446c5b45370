package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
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
        val container = Application::class.java.getDeclaredField("container").apply { isAccessible = true }
        (container.get(null) as Container).resolve(MobileCoreBridge::class.java).deactivate()
        // So are the health database the app opened (encrypted) and WorkManager, which the
        // Application configured.
        HealthDatabaseHelper.dispose()
        WorkManagerImpl.setDelegate(null)
    }

    fun launchIntent(): Intent {
        val application = RuntimeEnvironment.getApplication()
        return application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    }

    fun launch(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * Runs the main looper for the given time in steps; an activity the app starts meanwhile is
     * started (the one left is paused, stopped, and destroyed if it finished). Returns the activity
     * in front at the end.
     */
    fun run(current: ActivityController<out Activity>, duration: Duration, onStart: (Intent) -> Unit = {}): ActivityController<out Activity> {
        var front = current
        var left = duration.toMillis()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(5)
            left -= STEP_MS
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            onStart(next)
            if (next.component == null) {
                answer(front.get(), next)
                continue
            }
            val leaving = front
            leaving.pause()
            front = launch(next)
            leaving.stop()
            if (leaving.get().isFinishing) leaving.destroy()
        }
        return front
    }

    /**
     * The system's part for the implicit requests the app makes: asked to switch Bluetooth on, the
     * host's adapter is switched on and the app gets RESULT_OK, as when the user agrees; other
     * requests stay unanswered.
     */
    private fun answer(activity: Activity, request: Intent) {
        if (request.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            shadowOf(activity.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        }
    }

    /** The entry names of the current destinations of the activity's navigation hosts. */
    fun destinations(activity: Activity): List<String> {
        val hosts = (activity as? FragmentActivity)?.supportFragmentManager?.let { navigationHosts(it) } ?: emptyList()
        return hosts.mapNotNull { host ->
            host.navController.currentDestination?.let { destination ->
                runCatching { activity.resources.getResourceEntryName(destination.id) }.getOrDefault(destination.id.toString())
            }
        }
    }

    private fun navigationHosts(fragmentManager: FragmentManager): List<NavHostFragment> =
        fragmentManager.fragments.filter { it.isAdded }.flatMap { fragment ->
            (if (fragment is NavHostFragment) listOf(fragment) else emptyList()) + navigationHosts(fragment.childFragmentManager)
        }

    private const val STEP_MS = 250L
}
