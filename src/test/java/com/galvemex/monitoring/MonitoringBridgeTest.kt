/*
 * Checks the component that MonitoringBridge.getMonitoringComponent builds over three parts: a
 * recording delegate proxy, a device proxy that records each connection and completes it at once,
 * and an info point that knows nothing. Tests store one or two devices, issue commands and idle
 * the main looper until the delegate or a result handler has been called.
 */
package com.galvemex.monitoring

import android.os.Handler
import android.os.Looper
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** MonitoringBridge creating its component over the MonitoringJni stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MonitoringBridgeTest {

    private val received = mutableListOf<Pair<String, Map<*, *>>>()
    /**
     * Records each call whose first argument is a map, under its method name.
     */
    private val delegate = Proxy.newProxyInstance(
        MonitoringDelegate::class.java.classLoader, arrayOf(MonitoringDelegate::class.java)
    ) { _, method, args ->
        (args?.getOrNull(0) as? Map<*, *>)?.let { received.add(method.name to it) }
        null
    } as MonitoringDelegate

    private val connected = mutableListOf<String>()
    private val device = Proxy.newProxyInstance(
        MonitoringDevice::class.java.classLoader, arrayOf(MonitoringDevice::class.java)
    ) { _, method, args ->
        if (method.name == "connectDevice") {
            // Recorded before completing, so the list shows the order in which devices are asked
            // to connect.
            connected.add(args[0] as String)
            @Suppress("UNCHECKED_CAST")
            (args[1] as (String) -> Unit)(args[0] as String)
        }
        null
    } as MonitoringDevice

    private val noInfo = object : MOInfoAccessPoint() {
        override fun getInfoItemString(group: String, item: String, subItem: String, qualifier: String) =
            MOStringResultOrError(null, "no info database")
    }

    /**
     * Polls for up to five seconds, idling the main looper each round; the final assert reports
     * all recorded calls.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("answers: $received", done())
    }

    @Test
    fun aComponentReportsTheTapSensitivityWrittenToItsDevices() {
        val bridge = MonitoringBridge.getMonitoringComponent(delegate, device, noInfo, Handler(Looper.getMainLooper()))
        // Each device names the other as its partner.
        bridge.storeDevices(MODevice(1, "hiType", "1.0", "1.0", "L-100", "left", 0, "R-200", 1, 1, 0, 0),
            MODevice(1, "hiType", "1.0", "1.0", "R-200", "right", 0, "L-100", 1, 1, 0, 1))
        // Only L-100 is written; R-200 is only read.
        bridge.writeTapSensitivity(mapOf("L-100" to MOTapSensitivity.HIGH))
        bridge.readTapSensitivity()
        awaitUntil { received.any { it.first == "didReadTapSensitivity" } }

        assertEquals(listOf("L-100", "R-200"), connected)
        val read = received.single { it.first == "didReadTapSensitivity" }.second
        assertEquals(MOTapSensitivity.HIGH, (read["L-100"] as MODeviceTapSensitivityResponse).sensitivity)
        // The unwritten right side is expected to report MEDIUM.
        assertEquals(MOTapSensitivity.MEDIUM, (read["R-200"] as MODeviceTapSensitivityResponse).sensitivity)
    }

    @Test
    fun aSecondCacheWriteWhileOneIsPendingFailsAtOnce() {
        val bridge = MonitoringBridge.getMonitoringComponent(delegate, device, noInfo, Handler(Looper.getMainLooper()))
        // A single device with no partner; the second slot is null.
        bridge.storeDevices(MODevice(1, "hiType", "1.0", "1.0", "L-100", "left", 0, null, null, 1, 0, 0), null)
        val results = mutableListOf<Any>()
        val handler = object : ResultHandler<Map<String, Boolean>> {
            override fun onSuccess(data: Map<String, Boolean>) { results.add(data) }
            override fun onFailure(e: Exception) { results.add(e.message!!) }
        }
        bridge.writeLastSeqNoFromCache(handler)
        // Issued while the first write is still pending, so it is expected to fail at once.
        bridge.writeLastSeqNoFromCache(handler)
        awaitUntil { results.size == 2 }

        // The refusal arrives before the first write's success, hence index zero.
        assertEquals("Failed to writeLastSeqNoFromCache(), reason: an ongoing write is already in progress", results[0])
        // The first write still completes, with false for L-100.
        assertEquals(mapOf("L-100" to false), results[1])
    }
}
