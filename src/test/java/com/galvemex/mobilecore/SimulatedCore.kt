/*
 * Test harness for the older core. The controller is configured lazily on first use, with a
 * Handler on a dedicated HandlerThread. discover and pair start the controller's services and
 * block on a CountDownLatch until the listener answers, failing after 30 seconds. dispose must
 * come last: it runs MobileCoreController.dispose on the handler, then quits the thread.
 * RecordingConnectionObserver lets tests wait for connection events in order.
 */
package com.galvemex.mobilecore

import android.os.Handler
import android.os.HandlerThread
import org.robolectric.RuntimeEnvironment
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue

/** Configures the older mobile core on a background handler, as the app does, and waits for its events. */
internal class SimulatedCore {
    /**
     * The thread is started at construction so its looper exists before the handler is built on
     * it.
     */
    private val thread = HandlerThread("mobilecore-test").apply { start() }
    val handler = Handler(thread.looper)

    /**
     * configure refuses a second call, so only one SimulatedCore may reach its controller until
     * the first is disposed.
     */
    val controller: MobileCoreController by lazy {
        MobileCoreController.configure(
            RuntimeEnvironment.getApplication(), handler, NoInfo, MobileCoreController.MobileCoreConfiguration())
        MobileCoreController.sharedInstance
    }

    fun discover(count: Int): List<DiscoveredDevice> {
        val found = mutableListOf<DiscoveredDevice>()
        val latch = CountDownLatch(count)
        // The latch opens after count reports. Devices reported before stop are still added, so
        // the list may hold more than count.
        controller.deviceDiscoveryService.start(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            // Guards the list against adds from the controller's thread.
            override fun onDeviceDiscovered(result: DiscoveredDevice) { synchronized(found) { found.add(result) }; latch.countDown() }
            override fun onDeviceDisappeared(result: DiscoveredDevice) {}
            override fun onDeviceButtonPressed(result: DiscoveredDevice) {}
        })
        await(latch)
        controller.deviceDiscoveryService.stop()
        // Sorting by serial number gives tests a fixed order whatever order the reports arrive in.
        return found.sortedBy { it.descriptor.serialNumber }
    }

    /** Pairs; returns the device or the failure reason. */
    fun pair(discovered: DiscoveredDevice): Any {
        var outcome: Any? = null
        val latch = CountDownLatch(1)
        // Exactly one of the two callbacks sets outcome and then opens the latch, so the !! below
        // always holds after await.
        controller.pairingService.startPairing(discovered, object : PairingService.PairingListener {
            override fun onPairingSuccess(device: Device) { outcome = device; latch.countDown() }
            override fun onPairingFailed(serialNumber: String, reason: PairingService.PairingFailedReason) { outcome = reason; latch.countDown() }
        })
        await(latch)
        return outcome!!
    }

    /** Disposes the controller on its handler, as the SDK does: what its clean-up hands to the handler then runs before it is gone. */
    fun dispose() {
        val latch = CountDownLatch(1)
        // Posting and waiting makes dispose run on the handler thread. quitSafely then lets
        // messages already due run before the looper stops.
        handler.post { MobileCoreController.dispose(); latch.countDown() }
        await(latch)
        thread.quitSafely()
    }

    companion object {
        /**
         * A latch that never opens fails the test with "timed out" instead of hanging it.
         */
        fun await(latch: CountDownLatch) = assertTrue("timed out", latch.await(30, TimeUnit.SECONDS))
    }

    private object NoInfo : InfoAccessPoint {
        override fun getProductVersions(productId: String?): ArrayList<String> = ArrayList()
        override fun getInfoItemString(section: String?, key: String?, subKey: String?, language: String?, country: String?): StringResultOrError? = null
    }
}

/** Records the connection events one client gets. */
internal class RecordingConnectionObserver : ConnectionManager.ConnectionObserver {
    /**
     * Events are added on the handler thread and read on the test thread, hence the synchronized
     * list.
     */
    val events = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Only connected, disconnected and failed release a permit. connecting, disconnecting and
     * options are just recorded, so awaitNext never stops at them.
     */
    private val arrived = java.util.concurrent.Semaphore(0)
    private fun record(event: String) { events.add(event); arrived.release() }
    override fun onConnecting(device: Device, clientHandle: Int) { events.add("connecting") }
    override fun onDisconnecting(device: Device, clientHandle: Int) { events.add("disconnecting") }
    override fun onConnected(device: Device, clientHandle: Int) = record("connected")
    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) = record("disconnected:$reason")
    override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) = record("failed:$reason")
    override fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions) { events.add("options") }

    /**
     * Takes one permit for the next releasing event, or fails after 30 seconds.
     */
    fun awaitNext() = assertTrue("timed out", arrived.tryAcquire(30, TimeUnit.SECONDS))
}
