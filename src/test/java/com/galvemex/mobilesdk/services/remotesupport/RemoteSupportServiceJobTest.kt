/*
 * Starts the SDK's remote support service for a simulated pair against a local socket that never
 * replies, and checks the states it reports until it is stopped. It also checks that a blank
 * rendezvous id or token is refused. Callbacks and state changes arrive via the main looper, so
 * result and until keep idling it until a callback fires or a condition holds, failing after 30
 * seconds.
 */
package com.galvemex.mobilesdk.services.remotesupport

import android.app.Application
import android.os.Looper
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.monitoring.SdkWithSimulatedPair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference

/**
 * The remote support service the SDK hands out once a (simulated) pair is paired. Its backend is a
 * port on 127.0.0.1 that takes connections and never answers, so no hearing-care professional ever
 * calls (a refused connection would now end the room with an error).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteSupportServiceJobTest {
    private lateinit var rig: SdkWithSimulatedPair
    /**
     * Port 0 lets the system choose a free port. Each test instance opens its own, which tearDown
     * closes.
     */
    private val silentBackend = ServerSocket(0)
    /**
     * This one address fills both URL arguments of the configuration.
     */
    private val backend = "https://127.0.0.1:" + silentBackend.localPort

    @Before
    fun setUp() {
        rig = SdkWithSimulatedPair("BATTERY_STATE")
    }

    @After
    fun tearDown() {
        rig.dispose()
        silentBackend.close()
    }

    /**
     * The default token is non-blank, so the rendezvous ids alone decide validity unless a token
     * is passed.
     */
    private fun configuration(rendezvousIds: List<String>?, token: String = "token") =
        RemoteSupportConfiguration(backend, "key", backend, rendezvousIds, token)

    @Test
    fun startedServiceLooksForTheHcpWithThePairedDevicesUntilStopped() {
        val devices = rig.pairBoth()
        val service = rig.sdk.getRemoteSupportService(configuration(listOf(RID)))

        assertTrue(result { service.start(it, null) } is AsyncResult.Success)
        until { service.serviceState.value == ServiceState.RUNNING }
        // With no answering backend the conference stays at Starting.
        assertEquals(ConferenceState.Starting, service.conferenceState.value)
        // the model reports the paired devices; the remote side has connected none of them
        until { service.deviceStates.value == devices.associateWith { DeviceState.STOPPED } }
        assertEquals(devices, service.devices.value)

        assertTrue(result { service.stop(it) } is AsyncResult.Success)
        // No waiting is needed here: the stop result already implies the stopped states.
        assertEquals(ServiceState.STOPPED, service.serviceState.value)
        assertEquals(ConferenceState.Stopped, service.conferenceState.value)
    }

    @Test
    fun startIsRefusedWithoutRendezvousIdOrToken() {
        rig.pairBoth()
        // One configuration has a blank rendezvous id and the other a blank token; both fail the
        // same way.
        for (refused in listOf(configuration(listOf(" ")), configuration(listOf(RID), token = " "))) {
            val service = rig.sdk.getRemoteSupportService(refused)
            val outcome = result { service.start(it, null) }
            val error = (outcome as AsyncResult.Failure).error as SMError.RemoteSupportFailure
            assertTrue(error.reason is RemoteSupportFailureReason.InvalidConfiguration)
            assertEquals(ServiceState.STOPPED, service.serviceState.value)
            // Each refused service is disposed before the next is made.
            service.dispose()
        }
    }

    /** Runs the main looper (where the remote support model lives) until [call]'s result arrives. */
    private fun result(call: ((AsyncResult<Unit, SMError>) -> Unit) -> Unit): AsyncResult<Unit, SMError> {
        // AtomicReference makes a result set on another thread visible to the polling loop.
        val outcome = AtomicReference<AsyncResult<Unit, SMError>>()
        call { outcome.set(it) }
        until { outcome.get() != null }
        return outcome.get()
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Idling runs every task queued on the main looper before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private companion object {
        const val RID = "0123abcd-0000-4000-8000-000000000000"
    }
}
