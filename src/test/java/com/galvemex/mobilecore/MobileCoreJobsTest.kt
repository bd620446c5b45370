/*
 * Runs the older core end to end through SimulatedCore: discovery, pairing, connecting, object
 * writes and reads, and file writes and reads. Each test gets a new core and disposes it
 * afterwards, so pairings and connections do not carry over from one test to the next. A refused
 * pairing is set up on the simulated device before discovery runs.
 */
package com.galvemex.mobilecore

import android.app.Application
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

/** The older mobile core's jobs, from MobileCoreController.configure through the simulated core. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileCoreJobsTest {
    private lateinit var core: SimulatedCore

    @Before
    fun setUp() { core = SimulatedCore() }

    @After
    fun tearDown() = core.dispose()

    @Test
    fun discoveryReportsTheSimulatedBinauralPair() {
        // Destructuring follows discover's sort by serial number, so left and right always name
        // the same devices.
        val (left, right) = core.discover(2)
        assertEquals("HD-Left", left.bluetoothName)
        assertEquals(HDSide.Right, right.descriptor.fittingSide)
        // both sides of the pair carry one binaural group id made at discovery
        assertEquals(left.descriptor.binauralGroupId, right.descriptor.binauralGroupId)
        assertTrue(core.controller.deviceDiscoveryService.isBinauralSystem(left, right))
    }

    @Test
    fun pairedDeviceConnectsAndReadsBackAWrittenObject() {
        // The cast holds because pair returns a Device only on success, and a failure reason
        // otherwise.
        val device = core.pair(core.discover(2)[0]) as Device
        assertEquals(listOf(device), core.controller.pairingService.getPairedDevices())

        val observer = RecordingConnectionObserver()
        device.requestConnection(OpenOptions(connectionObject = null), observer)
        observer.awaitNext()
        assertEquals(listOf("connecting", "connected"), observer.events)

        val payload = byteArrayOf(3, 1, 4, 1, 5)
        // write returns null on success; on failure it returns a reason, such as NotConnected once
        // the link is closed.
        assertNull(device.write(listOf(ObjectMessage(ObjectId(0x0123), null, ObjectPayload(payload)))))

        var read: ObjectReader.ReadResult? = null
        val latch = CountDownLatch(1)
        // The callback arrives on another thread, so the result is handed over through the latch.
        device.readAsync(listOf(ObjectRequest(ObjectId(0x0123))), ObjectAccessPriority.HighPriority) { read = it; latch.countDown() }
        SimulatedCore.await(latch)
        assertNull(read!!.communicationFailureReason)
        assertEquals(ObjectId(0x0123), read!!.response.single().id)
        // The payload read back is byte-for-byte the payload written before.
        assertArrayEquals(payload, read!!.response.single().content.content)
    }

    @Test
    fun connectedDeviceReadsBackAFileWrittenInSlices() {
        val device = core.pair(core.discover(2)[1]) as Device
        val observer = RecordingConnectionObserver()
        device.requestConnection(OpenOptions(connectionObject = null), observer)
        observer.awaitNext()

        // The blob holds 0, 7, 14, … 49.
        val blob = ByteArray(8) { (it * 7).toByte() }
        // The two slices, 5 bytes from offset 0 and 3 bytes from offset 5, together cover all 8
        // bytes.
        assertNull(device.writeFileSlice(FileName.FittingBlob, blob, 0, 5))
        assertNull(device.writeFileSlice(FileName.FittingBlob, blob, 5, 3))
        val read = device.readFile(FileName.FittingBlob)
        assertNull(read.communicationFailureReason)
        assertArrayEquals(blob, read.data)
    }

    @Test
    fun pairingTheDeviceRefusesReachesTheListenersFailure() {
        // Adds a device that refuses pairing, so discover(1) finds it and pair fails.
        ShadowMCBridge.simulate(SimulatedHearingDevice("HD-Test", "1900100009", 0, null).refusingPairing())
        val outcome = core.pair(core.discover(1)[0])
        assertEquals(PairingService.PairingFailedReason.DeviceStateTestInProgress, outcome)
        // A refused pairing leaves no device in the paired list.
        assertTrue(core.controller.pairingService.getPairedDevices().isEmpty())
    }
}
