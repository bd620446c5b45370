/*
 * Checks the rules around configuring the controller. The shared instance is refused before
 * configure, and configure is refused with a handler on the main looper or when called a second
 * time. Pairing started while discovery runs fails with DiscoveryInProgress.
 */
package com.galvemex.mobilecore

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

/** Rules of configuring the controller and of pairing while discovery runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControllerRulesTest {

    @Test
    fun configureRefusesTheMainThreadAndASecondCall() {
        // Nothing has configured the controller yet in this test, so reading the shared instance
        // throws.
        assertTrue(runCatching { MobileCoreController.sharedInstance }.exceptionOrNull() is MobileCoreControllerNotConfiguredException)
        val onMain = runCatching {
            MobileCoreController.configure(RuntimeEnvironment.getApplication(), Handler(Looper.getMainLooper()), NoInfoAccessPoint)
        }
        assertEquals("Failed to configure MobileCoreController, reason: handler is on main thread", onMain.exceptionOrNull()?.message)

        val core = SimulatedCore()
        // Touching the lazy controller runs the first configure on the core's background handler.
        core.controller
        val again = runCatching { MobileCoreController.configure(RuntimeEnvironment.getApplication(), core.handler, NoInfoAccessPoint) }
        assertEquals("Failed to configure MobileCoreController, reason: already configured", again.exceptionOrNull()?.message)
        // Disposing ends the controller and quits the core's handler thread.
        core.dispose()
    }

    @Test
    fun pairingWhileDiscoveryRunsFails() {
        val core = SimulatedCore()
        // discover stops discovery before it returns, so discovery is started again below.
        val discovered = core.discover(2)
        val latch = CountDownLatch(1)
        core.controller.deviceDiscoveryService.start(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            override fun onDeviceDiscovered(result: DiscoveredDevice) { latch.countDown() }
            override fun onDeviceDisappeared(result: DiscoveredDevice) {}
            override fun onDeviceButtonPressed(result: DiscoveredDevice) {}
        })
        // Waiting for one report proves discovery is running when pairing starts.
        SimulatedCore.await(latch)
        assertEquals(PairingService.PairingFailedReason.DiscoveryInProgress, core.pair(discovered[0]))
        core.controller.deviceDiscoveryService.stop()
        core.dispose()
    }

    /**
     * Gives the controller no product versions and no info items.
     */
    private object NoInfoAccessPoint : InfoAccessPoint {
        override fun getProductVersions(productId: String?) = java.util.ArrayList<String>()
        override fun getInfoItemString(section: String?, key: String?, subKey: String?, language: String?, country: String?): StringResultOrError? = null
    }
}
