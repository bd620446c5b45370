/*
 * Checks how a paired device's connection manager treats its clients. An exclusive client makes a
 * later request fail. Releasing the only client closes the link and stops writes. A link the
 * device drops is opened again when auto-reconnect was asked for. Each test pairs a device on a
 * fresh SimulatedCore and disposes that core afterwards.
 */
package com.galvemex.mobilecore

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of the connection manager behind a paired device: exclusive clients, release, reconnect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionRulesTest {
    private lateinit var core: SimulatedCore
    private lateinit var device: Device
    private val first = RecordingConnectionObserver()

    @Before
    fun connect() {
        core = SimulatedCore()
        // discover sorts by serial number, so index 1 is always the same one of the two simulated
        // devices.
        device = core.pair(core.discover(2)[1]) as Device
    }

    @After
    fun tearDown() = core.dispose()

    @Test
    fun anExclusiveClientKeepsOthersOut() {
        device.requestConnection(OpenOptions(connectionObject = null, exclusiveClient = true), first)
        first.awaitNext()
        val second = RecordingConnectionObserver()
        device.requestConnection(OpenOptions(connectionObject = null), second)
        // The second client gets only the failure; it is never told it is connecting or connected.
        second.awaitNext()
        assertEquals(listOf("failed:ExclusiveConnection"), second.events)
    }

    @Test
    fun releasingTheLastClientClosesTheLink() {
        val handle = device.requestConnection(OpenOptions(connectionObject = null), first)
        // One awaitNext covers both connecting and connected, because connecting is recorded
        // without releasing the observer's semaphore.
        first.awaitNext()
        assertEquals(OpenOptions.ConnectionMode.Standard, device.getCurrentlyAppliedOpenOptions()!!.connectionMode)
        device.releaseConnection(handle, 0)
        first.awaitNext()
        assertEquals(listOf("connecting", "connected", "disconnecting", "disconnected:LocalTerminated"), first.events)
        assertNull(device.getCurrentlyAppliedOpenOptions())
        // After the release, a write of any object reports NotConnected instead of reaching the
        // device.
        assertEquals(CommunicationFailureReason.NotConnected,
            device.write(listOf(ObjectMessage(ObjectId(1), null, ObjectPayload(byteArrayOf(1))))))
    }

    @Test
    fun aLinkTheDeviceDropsIsOpenedAgainForAutoReconnect() {
        device.requestConnection(OpenOptions(connectionObject = null, autoReconnect = true), first)
        first.awaitNext()
        ShadowMCBridge.current().dropLink(device.pairedDeviceHandle)
        // The first wait is for the remote disconnect; the second is for the connected that ends
        // the automatic reconnect.
        first.awaitNext()
        first.awaitNext()
        assertEquals(listOf("connecting", "connected", "disconnected:RemoteTerminated", "connecting", "connected"), first.events)
    }
}
