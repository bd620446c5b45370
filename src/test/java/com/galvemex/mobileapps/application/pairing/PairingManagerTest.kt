/*
 * Checks that PairingManager reports paired devices as keys of serial number and side. The first
 * test pairs two devices through the SDK's discovery and pairing services. The second uses demo
 * mode, where demo data supplies the devices until the demo switch is turned off. Each test stores
 * its started app in a field before asserting, so the @After method stops the app even when an
 * assertion fails.
 */
package com.galvemex.mobileapps.application.pairing

import android.app.Application
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app's PairingManager: the devices paired through the SDK (here the simulated pair of the
 * stand-in mobile core), or in demo mode those of DemoMode.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PairingManagerTest {

    /**
     * Holds the app the running test started so stop() can stop it; it stays null when a test
     * fails before starting one.
     */
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.stop()
    }

    /**
     * Resolves the manager from the container on every call and blocks on the suspending query, so
     * each call reads the state at that moment.
     */
    private fun pairedDevices() = runBlocking { app!!.container.resolve(PairingManager::class.java).getPairedDevices() }

    @Test
    fun theDevicesPairedThroughTheSdkAreThePairedDevices() {
        val app = StartedApp().also { this.app = it }
        assertEquals(emptySet<DeviceKey>(), pairedDevices())

        // Discovery and pairing of the simulated pair through the SDK the glue configured.
        val sdk = GalvemexMobile.shared
        // Keyed by serial number so a device reported more than once counts only once; the linked
        // map keeps discovery order for the list passed to pairing.
        val discovered = linkedMapOf<String, DiscoveredDevice>()
        val found = CountDownLatch(2)
        sdk.getDiscoveryService().start({ event ->
            if (event is DiscoveryEvent.DeviceDiscovered) synchronized(discovered) {
                // put returns null only for a serial number not seen before, so the latch reaches
                // zero after exactly two distinct devices.
                if (discovered.put(event.device.serialNumber, event.device) == null) found.countDown()
            }
        }, { })
        assertTrue(found.await(30, TimeUnit.SECONDS))
        sdk.getDiscoveryService().stop { }
        val paired = CountDownLatch(2)
        // The snapshot is taken under the same lock as the discovery callback, because events may
        // still be delivered while or after discovery stops.
        sdk.getPairingService().start(synchronized(discovered) { discovered.values.toList() }, {
            // Only successful results count down, so the wait below passes only after both devices
            // report a successful pairing.
            if (it is AsyncResult.Success) paired.countDown()
        }, { })
        assertTrue(paired.await(30, TimeUnit.SECONDS))

        assertEquals(setOf(DeviceKey("1900100001", Side.LEFT), DeviceKey("1900100002", Side.RIGHT)), pairedDevices())
    }

    @Test
    fun inDemoModeThePairedDevicesAreThoseOfTheDemoDataUntilItIsSwitchedOff() {
        val app = StartedApp(demo = true).also { this.app = it }
        app.connect()

        var devices: Set<DeviceKey>? = null
        awaitTrue {
            // Any failure of the query is caught and turned into null, so the loop retries until a
            // call returns a set.
            devices = runCatching { pairedDevices() }.getOrNull()
            devices != null
        }
        assertEquals(setOf(DeviceKey("DEMO-LEFT", Side.LEFT), DeviceKey("DEMO-RIGHT", Side.RIGHT)), devices)

        // The switch is read on every call: off again, the SDK's (none) are the paired devices.
        app.container.resolve(DemoService::class.java).setIsEnabledAsync(false)
        awaitTrue { pairedDevices().isEmpty() }
    }
}
