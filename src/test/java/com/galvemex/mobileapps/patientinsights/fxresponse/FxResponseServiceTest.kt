/*
 * Runs FxResponseService against a local HttpServer. The server answers one notification's content
 * path with fixed JSON and records each request's method, Authorization header and apikey header.
 * The service is built with a real HttpClient, PlatformLogger and KeyValueStore. Its
 * authentication service answers at once, and its configurator points every endpoint at the
 * server. The tests check that content is fetched with the user's token and parsed, and that
 * without a token no request is made and the callback gets an empty map.
 */
package com.galvemex.mobileapps.patientinsights.fxresponse

import android.app.Application
import android.content.Context
import com.galvemex.mobileapps.patientinsights.FxWebConfigurator
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.logging.impl.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient
import com.galvemex.mobileapps.requiredinterface.AuthenticationError
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FxResponseServiceTest {

    private lateinit var server: HttpServer
    /**
     * A blocking queue, because the server's handler adds to it on the server's threads while the
     * test reads it.
     */
    private val requests = LinkedBlockingQueue<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port. A backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The path is the fx endpoint's "/fx" followed by "/response/r-7/content", which is
        // requested for notification id r-7. Other paths have no handler.
        server.createContext("/fx/response/r-7/content") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestHeaders.getFirst("Authorization") + " " +
                    exchange.requestHeaders.getFirst("apikey")
            val answer = "{\"title\":\"How was your day?\",\"rating\":3}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * An inner class, so that base can read the port of the server that startServer has already
     * started.
     */
    private inner class WebConfigurator : FxWebConfigurator() {
        private val base = "http://127.0.0.1:${server.address.port}"
        override fun getApiKey() = "fx-key"
        override fun getClientId() = "client"
        override fun getClientSecret() = "secret"
        override fun getAuthenticationEndpoint() = "$base/token"
        override fun getFxMonitorEndpoint() = "$base/monitor"
        override fun getFxResponseEndpoint() = "$base/fx"
        override fun getPatientRatingEndpoint() = "$base/ratings"
        override fun getSupportMediaEndpoint() = "$base/media"
    }

    /**
     * Answers both the user and the anonymous token request at once, on the caller's thread, with
     * the same fixed result.
     */
    private class AnsweringAuthenticationService(private val result: AuthenticationResult) : AuthenticationService() {
        override fun getTokenAsync(authenticationReceiver: AuthenticationReceiver) = authenticationReceiver.receive(result)
        override fun getAnonymousTokenAsync(authenticationReceiver: AuthenticationReceiver) = authenticationReceiver.receive(result)
    }

    private fun service(token: AuthenticationResult): FxResponseService {
        val logger = PlatformLogger(RuntimeEnvironment.getApplication())
        val store = KeyValueStore(RuntimeEnvironment.getApplication().getSharedPreferences("fx", Context.MODE_PRIVATE))
        return FxResponseService(HttpClient(logger), logger, store, AnsweringAuthenticationService(token), WebConfigurator())
    }

    @Test
    fun notificationContentIsFetchedWithTheUsersTokenAndParsed() {
        val content = LinkedBlockingQueue<Map<String, Any>>()

        // The Authorization header the server records equals this token string unchanged.
        service(AuthenticationResult("Bearer fx", AuthenticationError.NONE))
            .getNotificationContentAsync("r-7") { content += it ?: emptyMap() }

        // Waits up to 20 seconds. A timeout yields null, which fails at the !!.
        val answer = content.poll(20, TimeUnit.SECONDS)
        assertEquals("How was your day?", answer!!["title"])
        // The JSON number 3 comes back as the Double 3.0.
        assertEquals(3.0, answer["rating"])
        // poll() does not wait here. The handler records the request before it sends the answer,
        // so the entry is already present when the content arrives.
        assertEquals("GET Bearer fx fx-key", requests.poll())
    }

    @Test
    fun withoutATokenNoRequestIsMadeAndTheContentIsEmpty() {
        val content = LinkedBlockingQueue<Map<String, Any>>()

        service(AuthenticationResult(null, AuthenticationError.CLIENT_SECRET_MISSING))
            .getNotificationContentAsync("r-7") { content += it ?: mapOf("null" to true) }

        assertTrue(content.poll(20, TimeUnit.SECONDS)!!.isEmpty())
        // No request reached the server.
        assertTrue(requests.isEmpty())
    }
}
