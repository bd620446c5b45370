/*
 * Checks that DispatchBalancerQueue runs queued device jobs in turn and reports each batch through
 * its completion callback. A job that throws ends its batch as failed with no results, and the
 * queue still runs the job added after it.
 */
package com.galvemex.logandevicesupport.services.balancer

import com.galvemex.logandevicesupport.TestHearingDevice
import com.galvemex.logandevicesupport.TestInfoAccessPoint
import com.galvemex.logandevicesupport.TestLogger
import com.galvemex.logandevicesupport.device.DeviceIo
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.HdInfoProvider
import com.galvemex.logandevicesupport.testDevice
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The queue that runs the features' balanced device writes one after another. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchBalancerQueueTest {
    private val logger = TestLogger()
    private val deviceIo = DeviceIo(TestHearingDevice(), HdInfoProvider(TestInfoAccessPoint(listOf()), logger), logger)

    @Test
    fun aWriteThatThrowsCompletesWithFailureAndLetsTheNextOneRun() = runBlocking {
        // init() starts the queue before anything is added, and terminate() at the end stops it.
        val queue = DispatchBalancerQueue<Int>(deviceIo).also { it.init() }
        val device = testDevice()

        val failed = CountDownLatch(1)
        var failedResult: Pair<Boolean, List<Pair<LDSDevice, Int>>>? = null
        // Each entry pairs a device with a suspending job, and the job's value becomes that
        // device's result.
        queue.addToDispatchQueue(1, listOf(device to suspend { throw IllegalStateException("device gone") })) { ok, results ->
            failedResult = ok to results
            failed.countDown()
        }
        // Waits up to 10 seconds and fails the test if the callback never comes.
        assertTrue(failed.await(10, TimeUnit.SECONDS))
        // The thrown exception surfaces only as ok being false and an empty result list.
        assertEquals(false to emptyList<Pair<LDSDevice, Int>>(), failedResult)

        val written = CountDownLatch(1)
        var writtenResult: Pair<Boolean, List<Pair<LDSDevice, Int>>>? = null
        queue.addToDispatchQueue(2, listOf(device to suspend { 2 })) { ok, results ->
            writtenResult = ok to results
            written.countDown()
        }
        assertTrue(written.await(10, TimeUnit.SECONDS))
        // A job returning 2 is reported as ok true with the single pair (device, 2).
        assertEquals(true to listOf(device to 2), writtenResult)
        queue.terminate()
    }
}
