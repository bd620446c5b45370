/*
 * Runs the firmware update service that the factory builds, against a device paired through the
 * simulated legacy mobile core and a local JDK HttpServer acting as the backend. The server logs
 * every request and answers only the availability path, and only when an Authorization header is
 * present. A fixed RequiredInterface supplies a token that never changes, a silent logger and an
 * info repository that describes the device's files. The tests cover a successful availability
 * check, the device dropping its link on reboot, refusal while another service uses the devices,
 * and rejection of a malformed base URL.
 */
package com.galvemex.mobilesdk.services.factories.firmwareupdate

import android.os.Handler
import android.os.HandlerThread
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedCore
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilecore.putFile
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.network.NetworkType
import com.galvemex.mobilesdk.requiredinterface.AccessToken
import com.galvemex.mobilesdk.requiredinterface.AuthToken
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConfiguration
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateFailureReason
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateMetadata
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateRepositoryType
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService
import com.galvemex.mobilesdk.services.firmwareupdate.internal.LegacyFirmwareUpdateDevice
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The firmware update service as the SDK hands it out (FirmwareUpdateServiceFactory, which
 * GalvemexMobile.getFirmwareUpdateService calls) for a device paired through the simulated mobile
 * core, asking a backend on this machine (an HTTP server on 127.0.0.1) whether an update exists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirmwareUpdateServiceJobTest {

    /**
     * Started anew for each test in setUp and stopped in tearDown, so each test sees only its own
     * requests.
     */
    private lateinit var server: HttpServer
    /**
     * One entry per request, written as "METHOD URI|Authorization". The server handles requests on
     * its own threads while the test reads the list, which is why it is synchronized.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * SupervisorJob keeps one failed coroutine of the service from cancelling the others. tearDown
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Started when the test instance is built. All SDK handlers and PairedDevice callbacks run on
     * its looper.
     */
    private val sdkThread = HandlerThread("sdk-test").apply { start() }
    /**
     * Set by pairedDevice and disposed in tearDown. Stays null in tests that pair no device.
     */
    private var core: SimulatedCore? = null

    /**
     * Discards every message and data record, so log output never affects a result.
     */
    private val logger = object : Logger {
        override fun logMessage(severity: MessageSeverity, source: String, message: String) {}
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) {}
    }

    /** The info database: the device's file system (shared client data is file 3) and objects. */
    private val infoRepository = object : InfoRepository {
        // Any key ending in FileSystemInfoMobile gets a listing of four files; every other key
        // gets one supported object. The product key and version are ignored.
        override fun getInfoItem(productKey: String, productVersion: String, itemKey: String): String =
            if (itemKey.endsWith("FileSystemInfoMobile")) {
                """<FileSystem><FileInfo FileName="FittingBlob" FileId="1"/><FileInfo FileName="FittingDescription.bin" FileId="2"/>""" +
                    """<FileInfo FileName="SharedClientData.bin" FileId="3"/><FileInfo FileName="UserAdjustmentBlob.bin" FileId="4"/></FileSystem>"""
            } else {
                """<Objects><SupportedObject Type="SupportedObject" Name="BatteryStateOfCharge"/></Objects>"""
            }

        // Two versions are offered for every product key.
        override fun getProductVersions(productKey: String) = arrayListOf("1.0", "2.0")
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port. service reads it back from server.address, so
        // tests can run in parallel without clashing.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI}|${exchange.requestHeaders.getFirst("Authorization")}"
            // A request without Authorization gets 401 with an empty JSON body. An authorized
            // request to the availability path gets the version 2.0 answer, and anything else gets
            // 404.
            val (status, body) = when {
                // the client sends its token when challenged
                exchange.requestHeaders.getFirst("Authorization") == null -> 401 to "{}"
                exchange.requestURI.path == "/features/firmware-update/availability" ->
                    200 to """{"availability":"Available","hiVersion":"2.0","releaseNotes":[],"releaseSeverity":null}"""
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is given in bytes rather than characters, and the body is closed after
            // writing so the exchange completes.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so no coroutine still uses the core, the SDK thread or the
        // server while they shut down.
        scope.cancel()
        core?.dispose()
        sdkThread.quitSafely()
        server.stop(0)
    }

    /**
     * Builds a RequiredInterface whose network and fitting-state URLs both point at apiBaseUrl.
     * Only networkConfig's token is meant to be used: reading the fitting-state tokenConfiguration
     * throws UnsupportedOperationException.
     */
    private fun requiredInterface(apiBaseUrl: String) = RequiredInterface(
        context = RuntimeEnvironment.getApplication(),
        handler = Handler(sdkThread.looper),
        infoRepository = infoRepository,
        logger = logger,
        fittingStateClientConfiguration = object : FittingStateClientConfiguration {
            override val fittingStateUrl = apiBaseUrl
            override val singleTimeout = 10.0
            override val totalTimeout = 30.0
            override val pollingInterval = 1.0
            override val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration
                get() = throw UnsupportedOperationException("not used by the firmware update")
        },
        consentProvider = object : ConsentProvider {
            override fun registerConsentObserver(observer: ConsentObserver) {}
            override fun unregisterConsentObserver(observer: ConsentObserver) {}
            override val consents: List<Consent> = emptyList()
        },
        networkConfig = object : NetworkConfig {
            override val apiBaseUrl = apiBaseUrl
            override val apiKey = "key"
            override val userAgent = UserAgent("App", "1.0")
            override val authToken = object : AuthToken {
                // Returns the same fixed token synchronously on every call, so each authorized
                // request carries "Bearer t0k3n".
                override fun getAccessToken(result: (AsyncResult<AccessToken, SMError>) -> Unit) =
                    result(AsyncResult.Success(AccessToken("t0k3n")))
            }
        },
        mobileCoreVariant = MobileCoreVariant.LEGACY,
    )

    /**
     * A remote repository, with the phone at 80% battery (above the 20% minimum) on Wi-Fi, so
     * battery and network conditions do not stop an update.
     */
    private val configuration = FirmwareUpdateConfiguration(
        repositoryType = FirmwareUpdateRepositoryType.Remote,
        minMobileBatteryPercentage = 20f,
        languageCode = "en",
        currentMobileBatteryPercentage = { 80f },
        networkTypeProvider = { NetworkType.Wifi },
    )

    /**
     * The default base URL uses the port the server was given, with a trailing slash. deviceInUse
     * is returned by the isAnyServiceUsingDevice lambda on every call.
     */
    private fun service(
        devices: Set<PairedDevice>,
        apiBaseUrl: String = "http://127.0.0.1:${server.address.port}/",
        deviceInUse: Boolean = false,
    ): FirmwareUpdateService {
        val requiredInterface = requiredInterface(apiBaseUrl)
        return FirmwareUpdateServiceFactory.create(
            mobileCoreVariant = MobileCoreVariant.LEGACY,
            pairedDevices = devices,
            updateConfiguration = configuration,
            requiredInterface = requiredInterface,
            infoRepository = InfoRepositoryWrapper(InfoRepositoryForwardCompatibilityDecorator(logger, infoRepository)),
            coroutineScope = scope,
            isAnyServiceUsingDevice = { deviceInUse },
            nativeConnectionManager = NativeConnectionManager(logger = logger, scope = scope),
        )
    }

    /** Pairs the simulated device through the older mobile core and wraps it as the SDK does. */
    private fun pairedDevice(): PairedDevice {
        // A single device: its partner serial is null, so it has no binaural partner.
        val simulated = SimulatedHearingDevice("HD-Left", "1900100001", 0, null)
        // shared client data, schema 1.8, country code "CH" at 95
        simulated.putFile(3, ByteArray(100).also {
            it[0] = 0x18
            it[95] = 'C'.code.toByte()
            it[96] = 'H'.code.toByte()
        })
        // Registers the device with the shadowed bridge before the core is created, so discovery
        // can find it.
        ShadowMCBridge.simulate(simulated)
        val simulatedCore = SimulatedCore().also { core = it }
        // Discovers exactly one device (single throws on any other count) and pairs it, expecting
        // the legacy Device type.
        val mcDevice = simulatedCore.pair(simulatedCore.discover(1).single()) as Device
        return PairedDevice(mcDevice, logger, Handler(sdkThread.looper))
    }

    @Test
    fun anUpdateCheckAsksTheBackendForThePairedDevice() {
        val device = pairedDevice()
        val latch = CountDownLatch(1)
        var answer: Map<String, AsyncResult<FirmwareUpdateMetadata, SMError>> = emptyMap()

        // The callback may run on another thread. The latch's countDown/await pair makes the
        // assigned map visible to the test thread.
        service(setOf(device)).checkUpdateAvailability { answer = it; latch.countDown() }

        assertTrue("no answer", latch.await(60, TimeUnit.SECONDS))
        // The result map is keyed by serial number, not by PairedDevice.
        val metadata = answer[device.serialNumber]
        assertTrue("$answer", metadata is AsyncResult.Success)
        assertEquals("2.0", (metadata as AsyncResult.Success).result.version)
        // Answered when asked with the token from the network configuration and the device's country code.
        val asked = requests.last { it.startsWith("GET /features/firmware-update/availability") }
        // The availability request must carry the country code taken from the shared client data
        // file and the configured bearer token. A line ending "|null" would be a request the
        // server rejected with 401.
        assertTrue(asked, "CountryCode=CH" in asked && asked.endsWith("|Bearer t0k3n"))
    }

    @Test
    fun aRebootedDeviceNoLongerCountsAsConnected() = runBlocking {
        // Wraps the paired device in the legacy firmware-update adapter directly, without going
        // through the service.
        val device = LegacyFirmwareUpdateDevice(pairedDevice())
        assertTrue(device.requestConnection(ConnectivityLevel, isExclusive = false).isSuccess)

        // the device drops its link when it reboots, so the update has to connect again
        device.reboot()
        // Waits at most 30 s for DISCONNECTED to be emitted. withTimeout throws if it never
        // appears, which fails the test.
        withTimeout(30_000) { device.connectionState.first { it == ConnectionState.DISCONNECTED } }
        // Makes runBlocking return Unit rather than the ConnectionState from first, so the test
        // method has the void signature JUnit requires.
        Unit
    }

    @Test
    fun anUpdateIsRefusedWhileAnotherServiceUsesTheDevices() {
        val latch = CountDownLatch(1)
        var outcome: AsyncResult<Unit, SMError>? = null

        // No devices, but the in-use lambda returns true, so the refusal comes from that check
        // alone.
        service(emptySet(), deviceInUse = true).update(progress = {}, result = { outcome = it; latch.countDown() })

        assertTrue("no answer", latch.await(30, TimeUnit.SECONDS))
        val error = (outcome as AsyncResult.Failure).error
        assertTrue("$error", error is SMError.FirmwareUpdateFailure && error.reason is FirmwareUpdateFailureReason.DeviceInUseByOtherService)
        // The request log is empty, so the refusal happens before any backend call.
        assertTrue(requests.joinToString(), requests.isEmpty())
    }

    @Test
    fun aRemoteRepositoryNeedsAValidBaseUrl() {
        // A malformed base URL fails while the service is being built, with an SMException
        // carrying InvalidArgument. No default is used in its place.
        val thrown = runCatching { service(emptySet(), apiBaseUrl = "not a url") }.exceptionOrNull()
        assertTrue("$thrown", thrown is SMException && thrown.error is SMError.InvalidArgument)
    }
}
