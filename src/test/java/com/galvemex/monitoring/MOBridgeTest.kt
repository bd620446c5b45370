/*
 * Runs MOBridge with a MonitoringDelegate proxy that records calls and a MonitoringDevice proxy
 * that connects as soon as asked. createBridge routes the interactor's callbacks back into the
 * bridge, creates it with a main-looper timer factory and adds one device, L-100, without a
 * partner. Tests issue engine commands, then idle the main looper until the expected delegate
 * calls are recorded.
 */
package com.galvemex.monitoring

import android.os.Handler
import android.os.Looper
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import com.galvemex.monitoring.timer.impl.TimerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The monitoring engine as MonitoringBridgeImpl wires it: the project's delegate adapters, its
 * interactor (over a MonitoringDevice the test provides) and its timer factory, handed to
 * MOBridge.create (the MonitoringJni stand-in under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MOBridgeTest {

    /** Every MonitoringDelegate call, by method name, with its results map. */
    private val received = mutableListOf<Pair<String, Map<*, *>>>()
    /**
     * Records only calls whose first argument is a map, under the method's name, and returns null.
     */
    private val delegate = Proxy.newProxyInstance(
        MonitoringDelegate::class.java.classLoader, arrayOf(MonitoringDelegate::class.java)
    ) { _, method, args ->
        (args?.getOrNull(0) as? Map<*, *>)?.let { received.add(method.name to it) }
        null
    } as MonitoringDelegate

    private val connected = mutableListOf<String>()
    private lateinit var bridge: MOBridge

    /** A device that connects at once. */
    private val device = Proxy.newProxyInstance(
        MonitoringDevice::class.java.classLoader, arrayOf(MonitoringDevice::class.java)
    ) { _, method, args ->
        if (method.name == "connectDevice") {
            // Argument 1 is the completion callback; calling it with the serial at once makes
            // every connection succeed synchronously.
            @Suppress("UNCHECKED_CAST")
            (args[1] as (String) -> Unit)(args[0] as String)
        }
        null
    } as MonitoringDevice

    /**
     * Every info lookup fails, with a null value and an error text.
     */
    private val noInfo = object : MOInfoAccessPoint() {
        override fun getInfoItemString(group: String, item: String, subItem: String, qualifier: String) =
            MOStringResultOrError(null, "no info database")
    }

    /**
     * Held as a field, which lets a test set its result handlers before issuing writes.
     */
    private val moDelegate = MOMonitoringDelegateImpl(delegate)

    private fun createBridge() {
        // These callbacks read bridge only when invoked, after create has assigned it. One fired
        // during create would hit the unset lateinit and throw.
        val interactor = MOInteractorDelegateImpl(
            device,
            { serial -> connected.add(serial); bridge.didChangeMonitoringDevice(serial, MODeviceState.CONNECTED, null) },
            { serial, error -> bridge.didChangeMonitoringDevice(serial, MODeviceState.DISCONNECTED, error) },
            { serial, result -> bridge.didReadSamObjectsOfDevice(serial, result) },
            { serial, error -> bridge.didWriteSamObjectsOfDevice(serial, error) },
            { serial, data -> bridge.didReadFileOfDevice(serial, data) },
            { serial, error -> bridge.didWriteFileOfDevice(serial, error) },
            { sequence -> bridge.didElapseTimer(sequence) }
        )
        bridge = MOBridge.create(moDelegate, interactor, noInfo, TimerFactory(Handler(Looper.getMainLooper())))
        // Adding the device yields the didAddDevice call that each test counts among its answers.
        bridge.addDevice(MODevice(1, "hiType", "1.0", "1.0", "L-100", "left", 0, null, null, 1, 0, 0))
    }

    /** Runs the main looper until `done` (the engine's timers tick on their own thread, then post to it). */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The failure message lists every recorded call.
        assertTrue("answers: $received", done())
    }

    /**
     * Waits for at least count calls, so extra calls do not fail the wait.
     */
    private fun awaitAnswers(count: Int) = awaitUntil { received.size >= count }

    @Test
    fun autoOnWrittenThroughTheEngineIsReportedToTheDelegate() {
        createBridge()
        bridge.writeAutoonstate(true)
        bridge.readAutoonstate()
        awaitAnswers(3)

        // There is one connection, although both a write and a read were issued.
        assertEquals(listOf("L-100"), connected)
        val read = received.single { it.first == "didReadAutoonState" }.second
        assertTrue((read["L-100"] as MOAutoonstate).autoOnState)
        assertEquals(setOf("didAddDevice", "didWriteAutoonState", "didReadAutoonState"), received.map { it.first }.toSet())
    }

    @Test
    fun aPendingSeqNoHandlerTakesOneResultThenTheDelegateGetsThem() {
        createBridge()
        val handled = mutableListOf<Map<String, Boolean>>()
        // Rethrowing makes an engine failure surface instead of looking like a missing result.
        moDelegate.writeLastReadSeqNoResultHandler = object : ResultHandler<Map<String, Boolean>> {
            override fun onSuccess(data: Map<String, Boolean>) { handled.add(data) }
            override fun onFailure(e: Exception) = throw e
        }
        bridge.writeLastReadSeqNo(arrayListOf(MODeviceLastReadSeqNo("L-100", 4, 7)))
        // received already holds didAddDevice, so this wait really turns on the handler.
        awaitUntil { received.isNotEmpty() && handled.isNotEmpty() }
        assertEquals(listOf(mapOf("L-100" to false)), handled)
        // The handler is cleared after one result, so the next write falls through to the
        // delegate.
        assertNull(moDelegate.writeLastReadSeqNoResultHandler)

        bridge.writeLastReadSeqNo(arrayListOf(MODeviceLastReadSeqNo("L-100", 5, 8)))
        awaitAnswers(2)
        // The first result went to the handler only; the second one reaches the delegate.
        assertEquals("didWriteLastReadSeqNo" to mapOf("L-100" to false), received.last())
        assertEquals(listOf("didAddDevice", "didWriteLastReadSeqNo"), received.map { it.first })
    }
}
