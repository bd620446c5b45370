/*
 * Checks RemoteFirmwareProvider.checkNextFirmwareVersion against an HTTP server started on the
 * loopback interface before each test. The server answers the availability path with whatever
 * answer holds when the request carries an Authorization header, and with 401 and a Bearer
 * challenge otherwise. Every request's query and header are recorded. provider builds a real
 * FirmwareUpdateApi whose token callback returns a result the test fixes. The tests then check the
 * success mapping and how HTTP error codes become FirmwareUpdateError types.
 */
package com.galvemex.firmwareupdate.firmwareproviders.remote

import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareUpdateDeviceDetails
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.firmwareavailability.Availability
import com.galvemex.firmwareupdate.network.ApiResponseResult
import com.galvemex.firmwareupdate.network.FirmwareUpdateApi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Availability is asked of a backend on this machine (an HTTP server the test starts on
 * 127.0.0.1); its answer and its errors are mapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, manifest = Config.NONE)
class UpdateAvailabilityTest {

    /**
     * Bound to a port the system picks, started before each test and stopped after it.
     */
    private lateinit var server: HttpServer
    /**
     * Each entry is "query|Authorization", with "null" when the header was missing. Entries are
     * written from the server thread, hence the synchronized list.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** What the backend answers an authorised availability request: status and body. */
    @Volatile
    private var answer: Pair<Int, String> = 200 to "{}"

    /**
     * Discards all log output.
     */
    private val logService = object : LogService {
        override fun e(tag: String, message: String) {}
        override fun w(tag: String, message: String) {}
        override fun i(tag: String, message: String) {}
        override fun d(tag: String, message: String) {}
    }

    /**
     * The values the query is built from; the first test looks for HiType=HT and
     * CurrentHiVersion=1.0.
     */
    private val details = FirmwareUpdateDeviceDetails(
        deviceIdentifier = "SN-1",
        hiType = "HT",
        currentHiVersion = "1.0",
        maxSupportedHiVersion = "2.0",
        languageCode = "en",
        countryCode = "CH",
        distributor = "dist",
        brand = "brand",
        privateLabel = "label",
    )

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port, which provider reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only this path has a handler, so HttpServer answers any other path with 404 itself.
        server.createContext("/firmware-update/availability") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            // Recorded before the auth check, so requests without the header appear too; the tests
            // read the last entry.
            requests += "${exchange.requestURI.query}|$auth"
            if (auth == null) {
                exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
                exchange.reply(401, "{}")
            } else {
                // Requests that carry the header get the status and body the test put in answer,
                // read here on the server thread.
                exchange.reply(answer.first, answer.second)
            }
        }
        server.start()
    }

    @After
    fun stopBackend() {
        server.stop(0)
    }

    /**
     * Headers must be added before sendResponseHeaders, which fixes the body length. Closing the
     * body stream through use completes the exchange.
     */
    private fun HttpExchange.reply(status: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /**
     * Each call builds its own API and provider. The token callback hands back the given result
     * every time a token is requested.
     */
    private fun provider(token: ResponseResult<String, FirmwareUpdateError>): RemoteFirmwareProvider {
        val backend = UpdateConfiguration.BackendConfiguration(
            baseEndpoint = URL("http://127.0.0.1:${server.address.port}/"),
            apiKey = "key",
            userAgent = "agent",
            authToken = { callback -> callback(token) },
        )
        return RemoteFirmwareProvider(
            FirmwareUpdateApi.create(backend, logService),
            RemoteFirmwareProviderLogger(logService)
        )
    }

    @Test
    fun availabilityIsAskedWithATokenAndItsAnswerRead() = runBlocking {
        // Set before the request, so the server thread reads this value through the volatile
        // field.
        answer = 200 to """{"availability":"Available","hiVersion":"2.0","releaseNotes":[],"releaseSeverity":null}"""

        val result = provider(ResponseResult.Success("t0k3n")).checkNextFirmwareVersion(details)

        // The cast fails the test if the call did not succeed.
        val availability = (result as ApiResponseResult.Success).value
        assertEquals(Availability.AVAILABLE, availability.availability)
        assertEquals("2.0", availability.hiVersion)
        val authorised = requests.last()
        // HiType and CurrentHiVersion come from details, as HT and 1.0.
        assertTrue(authorised, authorised.contains("HiType=HT") && authorised.contains("CurrentHiVersion=1.0"))
        // The token from the callback must be sent as a Bearer Authorization header.
        assertTrue(authorised, authorised.endsWith("|Bearer t0k3n"))
    }

    @Test
    fun backendErrorsAreMapped() = runBlocking {
        // A 500 whose body is not an availability object.
        answer = 500 to """{"dateTime":"2026-12-14T00:00:00Z"}"""
        val serverError = provider(ResponseResult.Success("t0k3n")).checkNextFirmwareVersion(details)
        serverError as ApiResponseResult.Failure
        // The HTTP status is kept as errorCode.
        assertEquals(500, serverError.errorCode)
        // A server error maps to FirmwareUpdateError.Network.
        assertTrue(serverError.error is FirmwareUpdateError.Network)

        // From here the server refuses even requests that carry a header, answering 401 whatever
        // token is sent.
        answer = 401 to "{}"
        val refused = provider(ResponseResult.Success("expired")).checkNextFirmwareVersion(details)
        refused as ApiResponseResult.Failure
        assertEquals(401, refused.errorCode)
        // A 401 maps to InvalidAuthToken rather than Network, while errorCode still keeps 401.
        assertTrue(refused.error is FirmwareUpdateError.InvalidAuthToken)
    }
}
