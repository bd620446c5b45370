/*
 * Drives LegacyLdsDeviceCommunicator against an SDK rig with a simulated pair. It reads and writes
 * SAM objects for a device serial the rig has not paired, and expects both calls to return a
 * failure reason instead of a result. Each test gets a fresh rig, which is disposed after it.
 */
package com.galvemex.mobilesdk.lds

import android.app.Application
import com.galvemex.communicationtypes.generated.BinaryControl
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.MicAttenuationActionV2
import com.galvemex.communicationtypes.generated.SetMicAttenuationActionV2DeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.testDevice
import com.galvemex.mobilesdk.services.monitoring.SdkWithSimulatedPair
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** LDS reads and writes through the legacy mobile core, for a device the SDK has not paired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyLdsDeviceCommunicatorTest {
    private lateinit var rig: SdkWithSimulatedPair

    @Before
    fun setUp() {
        // Created before each test and disposed in tearDown, so no state carries from one test to
        // the next.
        rig = SdkWithSimulatedPair("")
    }

    @After
    fun tearDown() = rig.dispose()

    @Test
    fun readsAndWritesForADeviceThatIsNotPairedFail() {
        val communicator = LegacyLdsDeviceCommunicator()
        val device = testDevice("1900100001")
        // The read runs on another thread and is awaited for at most 10 seconds, so a read that
        // never completes fails the test with a TimeoutException instead of hanging it.
        val read = CompletableFuture.supplyAsync {
            runBlocking { communicator.readSamObjects(device, listOf(SamReadObjectRequest(DeviceObjectId.MIC_ATTENUATION.value, null))) }
        }.get(10, TimeUnit.SECONDS)
        assertNotNull(read.failureReason)

        val action = SetMicAttenuationActionV2DeviceObject(MicAttenuationActionV2(true, BinaryControl.ACTIVATE))
        // The write runs on the test thread with no timeout; a non-null failureReason shows it was
        // refused.
        assertNotNull(runBlocking { communicator.writeSamObjects(device, listOf(SamWriteObjectRequest(null, action))) }.failureReason)
    }
}
