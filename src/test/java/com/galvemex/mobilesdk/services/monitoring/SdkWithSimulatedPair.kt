/*
 * Sets up the SDK singleton on its own handler thread over a shadowed mobile-core bridge that
 * holds two simulated hearing devices, which reference each other as partners. Tests call pairBoth
 * to get both devices paired through the SDK's discovery and pairing services. They then use
 * result, answer and await to turn callback and observable APIs into blocking calls, each limited
 * to 30 s by an assertion. dispose releases the SDK, the thread and the bridge, in that order.
 */
package com.galvemex.mobilesdk.services.monitoring

import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredInterfaceOf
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
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import standin.monitoring.InMemoryMOBridge
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The SDK configured as the app configures it (legacy mobile core) on a background handler, with a
 * simulated binaural pair to discover and pair. The info repository lists [features] (MOFeature
 * names) as the monitoring features of the pair's product, and answers [infoItems] by their keys.
 */
internal class SdkWithSimulatedPair(features: String, infoItems: Map<String, String> = emptyMap()) {
    /**
     * Started when the object is built. The handler on its looper is passed to the SDK for its
     * callbacks.
     */
    private val thread = HandlerThread("mobilesdk-test").apply { start() }
    private val handler = Handler(thread.looper)
    /**
     * Assigned in init from the shared singleton after configure. Every rig therefore replaces the
     * SDK used by the previous one.
     */
    val sdk: GalvemexMobile

    /** The simulated pair (left, right), on which a test may put device objects. */
    val simulated = listOf(
        SimulatedHearingDevice("HD-Left", "1900100001", 0, "1900100002").withProductIds("4711;2.0", "4700;1.0"),
        SimulatedHearingDevice("HD-Right", "1900100002", 1, "1900100001").withProductIds("4711;2.0", "4700;1.0"),
    )

    /**
     * simulated is declared above init and so is already initialized here. The bridge must know
     * the devices before configure creates the core that discovers them.
     */
    init {
        ShadowMCBridge.simulate(*simulated.toTypedArray())
        GalvemexMobile.configure(
            requiredInterfaceOf(
                context = RuntimeEnvironment.getApplication(),
                handler = handler,
                infoRepository = ProductInfo(features, infoItems),
                fittingStateClientConfiguration = NoFittingState,
                consentProvider = NoConsents,
                networkConfig = NoNetwork,
                mobileCoreVariant = MobileCoreVariant.LEGACY,
            ),
            MobileCoreVariant.LEGACY,
        )
        sdk = GalvemexMobile.shared
    }

    /** Discovers the pair through the SDK's discovery service and pairs both sides through its pairing service. */
    fun pairBoth(): Set<PairedDevice> {
        // Keyed by serial number so a device reported more than once counts only once. The linked
        // map keeps discovery order.
        val discovered = linkedMapOf<String, DiscoveredDevice>()
        val found = CountDownLatch(2)
        val discovery = sdk.getDiscoveryService()
        // Discovery events arrive on another thread, so the map is changed only while holding its
        // lock. The latch drops only when a serial is seen for the first time.
        discovery.start({ event ->
            if (event is DiscoveryEvent.DeviceDiscovered) {
                synchronized(discovered) {
                    if (discovered.put(event.device.serialNumber, event.device) == null) found.countDown()
                }
            }
        }, { })
        await(found)
        // Discovery is stopped before pairing begins.
        discovery.stop { }

        val outcomes = java.util.Collections.synchronizedList(mutableListOf<AsyncResult<PairedDevice, SMError.PairingFailure>>())
        val paired = CountDownLatch(2)
        // Pairs the discovered devices in one call. Each device reports through the outcome
        // callback, which is why two countdowns are expected.
        sdk.getPairingService().start(synchronized(discovered) { discovered.values.toList() }, { outcomes.add(it); paired.countDown() }, { })
        await(paired)
        // The cast throws ClassCastException if any pairing failed, so a failure shows up here and
        // not later.
        return outcomes.map { (it as AsyncResult.Success).result }.toSet()
    }

    /** Calls [call] with a result callback and waits for its result. */
    fun <T> result(call: ((AsyncResult<T, SMError>) -> Unit) -> Unit): AsyncResult<T, SMError> = answer(call)

    /** Calls [call] with a callback and waits for what it is called with. */
    fun <R> answer(call: ((R) -> Unit) -> Unit): R {
        // The callback may run on another thread. The latch's countDown/await pair makes the
        // assigned outcome visible once await returns.
        var outcome: R? = null
        val latch = CountDownLatch(1)
        call { outcome = it; latch.countDown() }
        await(latch)
        return outcome!!
    }

    /** Waits until [observable] holds a value that meets [condition] and returns it. */
    fun <T> await(observable: Observable<T>, condition: (T) -> Boolean): T {
        var seen: T? = null
        val latch = CountDownLatch(1)
        // Every value the observable emits is tested. Each matching value overwrites seen and
        // counts down, so the value returned is the last match seen before unregistering.
        val token = observable.register({ if (condition(it)) { seen = it; latch.countDown() } })
        await(latch)
        token.unregister()
        @Suppress("UNCHECKED_CAST")
        return seen as T
    }

    fun dispose() {
        // The SDK is disposed before the thread quits and the bridge is reset, so it never posts
        // to a dead looper or talks to a bridge that has been cleared.
        sdk.dispose()
        thread.quitSafely()
        ShadowMCBridge.reset()
    }

    /**
     * Fails the test with "timed out" if the latch does not reach zero within 30 s.
     */
    private fun await(latch: CountDownLatch) = assertTrue("timed out", latch.await(30, TimeUnit.SECONDS))

    /** Lists the monitoring features; any other item is an info document without entries (so no compatibility limits). */
    private class ProductInfo(private val features: String, private val items: Map<String, String>) : InfoRepository {
        // Explicit items take priority, then the features item returns the feature list, and every
        // other key gets an empty info document. The product key and version are ignored.
        override fun getInfoItem(productKey: String, productVersion: String, itemKey: String): String =
            items[itemKey] ?: if (itemKey == InMemoryMOBridge.FEATURES_ITEM) features else "<Info/>"

        // No product versions are reported for any key.
        override fun getProductVersions(productKey: String): ArrayList<String> = arrayListOf()
    }

    private object NoConsents : ConsentProvider {
        override fun registerConsentObserver(observer: ConsentObserver) {}
        override fun unregisterConsentObserver(observer: ConsentObserver) {}
        override val consents: List<Consent> = emptyList()
    }

    /**
     * Every field has a value, but the URLs point at loopback, so no external host is ever
     * contacted.
     */
    private object NoFittingState : FittingStateClientConfiguration {
        override val fittingStateUrl = "http://127.0.0.1:9/state"
        override val singleTimeout = 5.0
        override val totalTimeout = 5.0
        override val pollingInterval = 1.0
        override val tokenConfiguration = object : OAuth2ClientCredentialsTokenConfiguration {
            override val tokenServerUrl = "http://127.0.0.1:9/token"
            override val timeout = 5.0
            override val clientID = "client"
            override val clientSecret = "secret"
            override val scopes = "scope"
            override val grantType = "client_credentials"
        }
    }

    private object NoNetwork : NetworkConfig {
        override val apiBaseUrl = "http://127.0.0.1:9/"
        override val apiKey = "key"
        override val userAgent = UserAgent("test", "1")
        /**
         * Every token request fails with InternalError, so any call that needs the network gets a
         * failure and never reaches a server.
         */
        override val authToken = object : AuthToken {
            override fun getAccessToken(result: (AsyncResult<AccessToken, SMError>) -> Unit) =
                result(AsyncResult.Failure(SMError.InternalError("no network in tests")))
        }
    }
}
