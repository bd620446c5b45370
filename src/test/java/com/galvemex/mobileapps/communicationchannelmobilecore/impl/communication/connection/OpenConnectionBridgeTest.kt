/*
 * Checks that an observer registered from inside another observer's callback still hears later
 * state changes. The test pairs the second of two devices discovered on SimulatedCore and wraps it
 * in OpenConnectionBridge. It registers a first observer that, on every change it hears, registers
 * a second one. It then opens the connection and waits until the second observer sees OPEN. The
 * core is disposed after each test.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import android.app.Application
import com.galvemex.mobileapps.communicationchannelmobilecore.CancellationTokenBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionModeBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionStateBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenOptionsBridge
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.SimulatedCore
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

/** The observers of a connection opened through the bridge, as a device's connection opens it on the simulated core. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenConnectionBridgeTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own core.
     */
    private val core = SimulatedCore()

    @After
    fun tearDown() = core.dispose()

    @Test
    fun anObserverRegisteredFromACallbackIsToldOfTheNextChange() {
        // discover(2) yields two devices and index 1 takes the second. pair's result is cast to
        // Device, the type the bridge takes.
        val bridge = OpenConnectionBridge(core.pair(core.discover(2)[1]) as Device)
        // Released by the first OPEN that the registered observer sees. That can only come from a
        // change reported after it was registered.
        val opened = CountDownLatch(1)
        val registered = object : OpenConnectionObserver {
            override fun onConnectingStateChanged(connectionState: ConnectionStateBridge, device: Device?, connectionEnded: Boolean) {
                if (connectionState == ConnectionStateBridge.OPEN) opened.countDown()
            }
        }
        // Registers the other observer while the bridge tells it of OPENING, on the callback thread.
        bridge.registerObserver(object : OpenConnectionObserver {
            // Runs on every change the bridge reports to it, so registerObserver(registered) is
            // called again on each later change as well.
            override fun onConnectingStateChanged(connectionState: ConnectionStateBridge, device: Device?, connectionEnded: Boolean) =
                bridge.registerObserver(registered)
        })

        // A null error only means the open was accepted. OPEN arrives later through the observers,
        // which is why the test waits on the latch.
        assertNull(bridge.open(StandardOptions, null).error)
        // The test passes only once the latch has been counted down.
        SimulatedCore.await(opened)
    }

    /**
     * Fixed open options: standard mode, no forced encryption, no exclusive connection or client,
     * auto-reconnect on, and a timeout of 30000 in total with 10000 per attempt.
     */
    private object StandardOptions : OpenOptionsBridge() {
        override fun connectionMode() = ConnectionModeBridge.STANDARD
        override fun totalTimeout() = 30000
        override fun perConnectTimeout() = 10000
        override fun forceEncryption() = false
        override fun connectionObject() = null
        override fun exclusiveConnection() = false
        override fun exclusiveClient() = false
        override fun autoReconnect() = true
        /**
         * Builds a new token on each call. The token never reports cancellation, and its cancel()
         * does nothing.
         */
        override fun cancellationToken() = object : CancellationTokenBridge() {
            override fun isCancellationRequested() = false
            override fun cancel() {}
        }
    }
}
