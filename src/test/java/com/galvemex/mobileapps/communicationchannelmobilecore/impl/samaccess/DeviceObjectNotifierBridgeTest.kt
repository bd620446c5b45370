/*
 * Checks that a second observer, registered on the same notifier for a different object id, is
 * told of a change to its own id. The test pairs a device on SimulatedCore and opens its
 * connection. It then registers one observer for BATTERY_STATE and another for
 * BATTERY_STATE_OF_CHARGE. Through ShadowMCBridge, every paired device reports a state-of-charge
 * change, and the test waits only on the second observer's latch.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import android.app.Application
import com.galvemex.mobileapps.communicationchannelmobilecore.CancellationTokenBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionModeBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectObserverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectResponse
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenOptionsBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.OpenConnectionBridge
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedCore
import com.galvemex.mobilecore.SimulatedHearingDevice
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

/** The object notifications of a device connected on the simulated core, as its notifier hands them on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceObjectNotifierBridgeTest {
    /**
     * A new core for each test instance, disposed in tearDown.
     */
    private val core = SimulatedCore()

    @After
    fun tearDown() = core.dispose()

    @Test
    fun anObserverOfAnotherIdSetIsToldOfItsChange() {
        val device = core.pair(core.discover(2)[1]) as Device
        // The device's connection is opened through the bridge before the notifier is made or any
        // observer is registered.
        assertNull(OpenConnectionBridge(device).open(StandardOptions, null).error)
        val notifier = DeviceObjectNotifierBridge(device)
        // This observer's latch is never awaited. It exists so that the charge observer is not the
        // only registration on the notifier.
        notifier.registerObserver(arrayListOf(SimulatedHearingDevice.BATTERY_STATE), Told(CountDownLatch(1)))
        val charge = CountDownLatch(1)
        notifier.registerObserver(arrayListOf(SimulatedHearingDevice.BATTERY_STATE_OF_CHARGE), Told(charge))

        // ShadowMCBridge.current() is asserted non-null with !!, so the test fails at once if no
        // bridge is current.
        val bridge = ShadowMCBridge.current()!!
        // Each paired device reports, through changedByDevice, the device from it.charged(50) as
        // changed for BATTERY_STATE_OF_CHARGE. Only the second observer's id set contains that id.
        bridge.pairedDevices().forEach { bridge.changedByDevice(it.charged(50), SimulatedHearingDevice.BATTERY_STATE_OF_CHARGE) }
        SimulatedCore.await(charge)
    }

    /**
     * Counts its latch down on every notification, whatever the ports and objects are.
     */
    private class Told(private val latch: CountDownLatch) : DeviceObjectObserverBridge() {
        override fun onDeviceObjectChanged(networkPorts: ArrayList<Int>, objects: ArrayList<ObjectResponse>) = latch.countDown()
    }

    /**
     * The same open options as in OpenConnectionBridgeTest.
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
        override fun cancellationToken() = object : CancellationTokenBridge() {
            override fun isCancellationRequested() = false
            override fun cancel() {}
        }
    }
}
