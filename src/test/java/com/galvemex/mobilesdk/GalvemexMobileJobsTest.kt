/*
 * Runs the public SDK under Robolectric against a simulated mobile core: configuring the shared
 * instance, discovering the simulated devices, pairing them, and reading pairings back after
 * dispose and a new configure. The asynchronous callback APIs are driven by latches that the test
 * thread waits on for at most 30 seconds each. The shared instance is global, so each test
 * configures it through configure() and tearDown disposes it. The consent, info, fitting-state and
 * network collaborators are stubs that point at this machine or fail at once.
 */
package com.galvemex.mobilesdk

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.consents.AnalyticsConsentProviderImpl
import com.galvemex.mobilesdk.common.internal.consents.RequiredConsentProviderImpl
import com.galvemex.mobilesdk.requiredinterface.AccessToken
import com.galvemex.mobilesdk.requiredinterface.AuthToken
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultLogger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SDK's start, discovery and pairing, configured as the app's glue does (requiredInterfaceLdsOf,
 * legacy mobile core, a background handler) over the simulated mobile core (ShadowMCBridge).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalvemexMobileJobsTest {
    /**
     * Gives the handler passed to the SDK a thread of its own, so the test thread can block on
     * latches without blocking it. tearDown quits the thread.
     */
    private val thread = HandlerThread("sdk-test").apply { start() }
    private val handler = Handler(thread.looper)

    @After
    fun tearDown() {
        // runCatching is needed because a test may have disposed the SDK already, and then even
        // shared throws.
        runCatching { GalvemexMobile.shared.dispose() }
        thread.quitSafely()
    }

    @Test
    fun discoveryFindsTheSimulatedBinauralPair() {
        // The destructuring relies on discover returning devices sorted by serial number.
        val (left, right) = configure().discover(2)
        assertEquals("HD-Left", left.bluetoothName)
        assertEquals(com.galvemex.mobilesdk.common.Side.RIGHT, right.side)
        // both sides of a pair name each other, so they share one binaural group
        assertEquals(left.binauralGroupId, right.binauralGroupId)
    }

    @Test
    fun disposingARunningDiscoveryLetsTheNextOneStart() {
        val sdk = configure()
        val first = sdk.getDiscoveryService()
        val started = CountDownLatch(1)
        // Only the start callback is awaited; discovery events are ignored.
        first.start({}, { started.countDown() })
        await(started)
        // The first discovery is disposed without being stopped, and the next start must still
        // report success.
        first.dispose()

        var outcome: AsyncResult<Unit, SMError>? = null
        val restarted = CountDownLatch(1)
        // outcome is written in the callback and read only after the latch opens, and
        // countDown/await order the write before the read.
        sdk.getDiscoveryService().start({}, { outcome = it; restarted.countDown() })
        await(restarted)
        assertTrue("$outcome", outcome is AsyncResult.Success)
    }

    @Test
    fun pairedDevicesAreReadBackByANewSdkInstance() {
        val sdk = configure()
        val results = sdk.pair(sdk.discover(2))
        assertTrue(results.all { it is AsyncResult.Success })
        assertEquals(listOf("1900100001", "1900100002"), sdk.getPairingService().pairedDevices.value.serials())

        // The disposed instance is replaced by a freshly configured one, and that one must still
        // list both pairings.
        sdk.dispose()
        val restarted = configure()
        assertEquals(listOf("1900100001", "1900100002"), restarted.getPairingService().pairedDevices.value.serials())
        // The two paired devices name each other, so they form a single group.
        assertEquals(1, restarted.getPairingService().pairedDevicesGroups.value.size)
    }

    @Test
    fun secondConfigureIsRefusedAndADisposedSdkServesNothing() {
        val sdk = configure()
        // configure() while an instance is live throws SMException with InvalidState.
        assertInvalidState { configure() }
        sdk.dispose()
        // After dispose, both the shared accessor and a service request on the old reference are
        // refused.
        assertInvalidState { GalvemexMobile.shared }
        assertInvalidState { sdk.getDiscoveryService() }
    }

    @Test
    fun devicesOfTwoHearingSystemsCannotShareAService() {
        // The two devices do not name each other, so they end up in different binaural groups, and
        // a service over both must reject the set.
        ShadowMCBridge.simulate(
            SimulatedHearingDevice("HD-A", "1900100011", 0, "1900100012"),
            SimulatedHearingDevice("HD-B", "1900100021", 1, "1900100022"),
        )
        val sdk = configure()
        sdk.pair(sdk.discover(2))
        val paired = sdk.getPairingService().pairedDevices.value
        try {
            sdk.getBasicRemoteControlService(paired)
            fail("devices of two groups were accepted")
        } catch (e: SMException) {
            // The reason is nested three deep: InvalidArgument, then InvalidDeviceSet, then the
            // set's own reason. A different shape fails the test with a ClassCastException.
            val reason = ((e.error as SMError.InvalidArgument).reason as InvalidArgumentReason.InvalidDeviceSet).reason
            assertTrue(reason is InvalidDeviceSetReason.DifferentBinauralGroupId)
        }
    }

    @Test
    fun analyticsIsLoggedOnlyWhileTheHealthConsentIsGiven() {
        val given = HealthConsent(granted = false)
        // The same HealthConsent object is handed to the provider, so flipping granted changes the
        // answer with no observer call. Its observer methods do nothing.
        val consents = AnalyticsConsentProviderImpl(given, RequiredConsentProviderImpl(RuntimeEnvironment.getApplication()), DefaultLogger())
        val schemaId = "MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.3.0"
        assertFalse(consents.isConsentProvided(schemaId))
        given.granted = true
        assertTrue(consents.isConsentProvided(schemaId))
    }

    private fun configure(): GalvemexMobile {
        // Configured with the legacy core variant, the background handler and the stubs, with the
        // health consent granted.
        GalvemexMobile.configure(
            requiredInterfaceLdsOf(
                context = RuntimeEnvironment.getApplication(),
                handler = handler,
                infoRepository = NoInfo,
                fittingStateClientConfiguration = NoFittingState,
                consentProvider = HealthConsent(granted = true),
                networkConfig = NoNetwork,
                mobileCoreVariant = MobileCoreVariant.LEGACY,
            )
        )
        // shared throws SMException when nothing is configured, so it is read only after configure
        // has returned.
        return GalvemexMobile.shared
    }

    private fun GalvemexMobile.discover(count: Int): List<DiscoveredDevice> {
        // Keyed by serial number, so repeated events for one device count down only once: put
        // returns the previous value for a key already present.
        val found = mutableMapOf<String, DiscoveredDevice>()
        val latch = CountDownLatch(count)
        val discovery = getDiscoveryService()
        discovery.start({
            // Events may arrive on another thread, so the map is guarded by its own monitor,
            // including for the final read.
            if (it is DiscoveryEvent.DeviceDiscovered) synchronized(found) {
                if (found.put(it.device.serialNumber, it.device) == null) latch.countDown()
            }
        }, {})
        await(latch)
        // the core refuses to pair while it discovers
        val stopped = CountDownLatch(1)
        discovery.stop { stopped.countDown() }
        await(stopped)
        // Sorting by serial number gives callers a stable order.
        return synchronized(found) { found.values.sortedBy { it.serialNumber } }
    }

    private fun GalvemexMobile.pair(devices: List<DiscoveredDevice>): List<AsyncResult<PairedDevice, SMError.PairingFailure>> {
        // The result callback may run on another thread, hence the synchronized list.
        val results = Collections.synchronizedList(mutableListOf<AsyncResult<PairedDevice, SMError.PairingFailure>>())
        val latch = CountDownLatch(devices.size)
        // held here while pairing runs: the SDK keeps its services only weakly
        val pairing = getPairingService()
        // The latch counts one result per device, success or failure alike.
        pairing.start(devices, { results.add(it); latch.countDown() }, {})
        await(latch)
        // Pairing is stopped only after every device has reported a result.
        pairing.stop()
        return results
    }

    private fun Set<PairedDevice>.serials() = map { it.serialNumber }.sorted()

    /**
     * Each wait is bounded at 30 seconds, so a missing callback fails the test instead of hanging
     * it.
     */
    private fun await(latch: CountDownLatch) = assertTrue("timed out", latch.await(30, TimeUnit.SECONDS))

    /**
     * Accepts only an SMException whose error is InvalidRequest with reason InvalidState. Any
     * other exception propagates, and a normal return fails the test.
     */
    private fun assertInvalidState(call: () -> Any) {
        try {
            call()
            fail("not refused")
        } catch (e: SMException) {
            assertTrue((e.error as SMError.InvalidRequest).reason is InvalidRequestReason.InvalidState)
        }
    }

    /**
     * granted is mutable so a test can withdraw or grant the consent between calls, and consents
     * is recomputed on every read.
     */
    private class HealthConsent(var granted: Boolean) : ConsentProvider {
        override fun registerConsentObserver(observer: ConsentObserver) {}
        override fun unregisterConsentObserver(observer: ConsentObserver) {}
        override val consents: List<Consent> get() = if (granted) listOf(Consent.MYPHONAK_HEALTH) else emptyList()
    }

    private object NoInfo : InfoRepository {
        override fun getInfoItem(productKey: String, productVersion: String, itemKey: String): String =
            throw NoSuchElementException(itemKey)
        /**
         * No product has any versions.
         */
        override fun getProductVersions(productKey: String): ArrayList<String> = ArrayList()
    }

    private object NoFittingState : FittingStateClientConfiguration {
        override val fittingStateUrl = "http://127.0.0.1:9/"
        /**
         * Single timeout, total timeout and polling interval are all 1.0, and both URLs point at
         * this machine.
         */
        override val singleTimeout = 1.0
        override val totalTimeout = 1.0
        override val pollingInterval = 1.0
        override val tokenConfiguration = object : OAuth2ClientCredentialsTokenConfiguration {
            override val tokenServerUrl = "http://127.0.0.1:9/"
            override val timeout = 1.0
            override val clientID = "test"
            override val clientSecret = "test"
            override val scopes = "test"
            override val grantType = "client_credentials"
        }
    }

    private object NoNetwork : NetworkConfig {
        override val apiBaseUrl = "http://127.0.0.1:9/"
        override val apiKey = "test"
        override val userAgent = UserAgent("SdkTest", "1.0")
        override val authToken = object : AuthToken {
            // Every token request fails at once with a network error, so nothing in these tests
            // ever gets an access token.
            override fun getAccessToken(result: (AsyncResult<AccessToken, SMError>) -> Unit) =
                result(AsyncResult.Failure(SMError.NetworkError()))
        }
    }
}
