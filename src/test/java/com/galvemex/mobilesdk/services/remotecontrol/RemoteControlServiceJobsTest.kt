/*
 * Drives the basic remote control service of a simulated pair through start, a program switch and
 * a volume change. It awaits the service's state flows after each step rather than assuming when a
 * command takes effect.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import android.app.Application
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.monitoring.SdkWithSimulatedPair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's remote control job: a simulated binaural pair is discovered and paired, the basic remote
 * control service the SDK hands out for it is started, then a program is switched and the volume set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteControlServiceJobsTest {
    private lateinit var rig: SdkWithSimulatedPair

    @Before
    fun setUp() {
        rig = SdkWithSimulatedPair("")
    }

    @After
    fun tearDown() = rig.dispose()

    @Test
    fun switchesProgramAndSetsVolumeOnPairedDevices() {
        val service = rig.sdk.getBasicRemoteControlService(rig.pairBoth())
        assertTrue(rig.result<Unit> { service.start(it, null) } is AsyncResult.Success)
        // Programs and volume are read only once the service is RUNNING.
        rig.await(service.serviceState) { it == ServiceState.RUNNING }

        // Two programs are needed so that one differs from the active one.
        val programs = rig.await(service.activatablePrograms) { it.size >= 2 }
        val other = programs.first { it != service.activeProgram.value }
        assertTrue(rig.result<Unit> { service.setActiveProgram(other, it) } is AsyncResult.Success)
        // Compared by id, not by program equality.
        rig.await(service.activeProgram) { it?.id == other.id }

        rig.await(service.vcVolume.available) { it }
        // The left side's range maximum becomes the target for both sides.
        val target = rig.await(service.vcVolume.range) { it.left != null }.left!!.max
        assertTrue(rig.result<Unit> { service.vcVolume.setValue(SideRelatedPair(target, target), it) } is AsyncResult.Success)
        // Waiting on the left value and then reading the right checks that both sides took the
        // target.
        assertEquals(target, rig.await(service.vcVolume.value) { it.left == target }.right)
    }
}
