/*
 * Runs the configuration manager inside a fully started app in demo mode. Tap sensitivities come
 * from the demo devices, a setting changes only its own device, and a device outside the demo data
 * is refused with nothing changed.
 */
package com.galvemex.mobileapps.application.configuration

import android.app.Application
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The configuration manager in demo mode: the devices' settings of DemoMode.json, set per device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationManagerTest {

    private var app: StartedApp? = null
    /**
     * Acts as a screen collecting the manager's flows; stop() cancels it before stopping the app.
     */
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        screen.cancel()
        app?.stop()
    }

    @Test
    fun inDemoModeATapSensitivityIsSetForItsDeviceOnlyAndOnlyForADemoDevice() {
        val app = StartedApp(demo = true).also { this.app = it }
        // Resolved before connect(), so the manager already exists when the devices connect.
        val manager = app.container.resolve(ConfigurationManager::class.java)
        app.connect()
        val left = DeviceKey("DEMO-LEFT", Side.LEFT)
        val right = DeviceKey("DEMO-RIGHT", Side.RIGHT)

        // Started eagerly with null as the initial value, so null means nothing has been emitted
        // yet.
        val sensitivities = manager.tapSensitivityStates.stateIn(screen, SharingStarted.Eagerly, null)
        awaitTrue { sensitivities.value != null }
        assertEquals(mapOf(left to TapSensitivity.MEDIUM, right to TapSensitivity.MEDIUM), sensitivities.value)

        // The call is made inside whileStarted and waited for with runBlocking. The flow changes
        // afterwards, hence the await.
        runBlocking { manager.whileStarted { it.setTapSensitivity(left, TapSensitivity.LOW) } }
        awaitTrue { sensitivities.value == mapOf(left to TapSensitivity.LOW, right to TapSensitivity.MEDIUM) }

        // A device that is not in the demo data is refused, and nothing changes.
        val refused = runCatching {
            runBlocking { manager.whileStarted { it.setTapSensitivity(DeviceKey("1900100001", Side.LEFT), TapSensitivity.LOW) } }
        }.exceptionOrNull()
        // If refused is null or a different failure, these casts throw, which fails the test.
        val reason = ((refused as SMException).error as SMError.InvalidArgument).reason
        assertTrue(reason is InvalidArgumentReason.DeviceNotPaired)
        // Checked right after the refusal: the earlier LOW setting on the left is still there.
        assertEquals(mapOf(left to TapSensitivity.LOW, right to TapSensitivity.MEDIUM), sensitivities.value)
    }
}
