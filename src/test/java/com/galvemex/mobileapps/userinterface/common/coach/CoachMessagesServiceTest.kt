/*
 * Runs the real coach messages service against a JDK HttpServer on an ephemeral loopback port,
 * with stub authentication, secrets and endpoints. The server logs each request's method, its path
 * under /feedback and its Authorization header. It answers with fixed JSON for the status and
 * history paths and with an empty body otherwise. The test waits for the service's first unseen
 * check, reads the history, marks it seen, and finally compares the whole request log in order.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.requiredinterface.AuthenticationError
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.userinterface.common.APICallManager
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryStatus
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Collections

/**
 * The coach messages of the support tab, read from and marked on the response feedback server (a
 * server on 127.0.0.1 here) with the user's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachMessagesServiceTest {

    private lateinit var server: HttpServer
    /**
     * Synchronized because the server handles requests on its own threads while the test thread
     * reads the list.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back through server.address when
        // the endpoint URL is built. A backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feedback") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/feedback")
            requests.add("${exchange.requestMethod} $path ${exchange.requestHeaders.getFirst("Authorization")}")
            val body = when (path) {
                "/prompthistory/status" -> """{"areAnyUnseen":true}"""
                "/prompthistory" -> """[{"id":"m1","responseId":"r1","responseType":"tip","timestamp":"2026-12-14T10:00:00Z",""" +
                    """"contentTitle":"Cleaning","contentBody":"Wipe the device daily.","mediaUri":"","mediaType":"none",""" +
                    """"actionValue":null,"status":"Unread"}]"""
                else -> ""
            }.toByteArray()
            // A length of -1 tells the server that no body follows, while 0 would mean a chunked
            // body of unknown length. Writing the empty array is then a no-op.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun historyIsReadAndMarkingItSeenClearsTheUnseenFlag() = runBlocking {
        // Moshi with the Kotlin reflection adapter factory, so Kotlin classes can be parsed
        // without generated adapters.
        val service = CoachMessagesServiceImpl(
            SignedIn(), APICallManager(), Secrets(), Endpoints("http://127.0.0.1:${server.address.port}/feedback"),
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        )
        // The service asks the server for unseen messages as soon as it is made.
        withTimeout(10_000) { service.anyUnseenMessagesStateFlow.first { it } }

        val history = service.getCoachHistory()
        assertEquals(listOf("m1"), history.map { it.id })
        assertEquals(CoachHistoryStatus.Unread, history.single().status)

        // The flow's value is read right after the call returns, so the flag must already be
        // cleared when the suspend call completes.
        service.setCoachMessagesAsSeen()
        assertFalse(service.anyUnseenMessagesStateFlow.value)
        // Exact order and count: the status check from construction, the history read, then the
        // seen POST, each carrying the stub token.
        assertEquals(
            listOf("GET /prompthistory/status token-1", "GET /prompthistory token-1", "POST /prompthistory/status/seen token-1"),
            requests.toList()
        )
    }

    /**
     * Hands every token request a fixed token with no error, synchronously, so each request
     * carries "token-1". Anonymous requests get a null token.
     */
    private class SignedIn : AuthenticationService() {
        override fun getTokenAsync(authenticationReceiver: AuthenticationReceiver) =
            authenticationReceiver.receive(AuthenticationResult("token-1", AuthenticationError.NONE))

        override fun getAnonymousTokenAsync(authenticationReceiver: AuthenticationReceiver) =
            authenticationReceiver.receive(AuthenticationResult(null, AuthenticationError.NONE))
    }

    /**
     * Returns the same strings whatever environment is passed.
     */
    private class Secrets : WebSecretConfigurator() {
        override fun getApiKey(management: EnvironmentType?): String = "key"
        override fun getClientId(management: EnvironmentType?): String = "client"
        override fun getClientSecret(management: EnvironmentType?): String = "secret"
        override fun getNotificationTypes(): java.util.ArrayList<String> = java.util.ArrayList()
    }

    /**
     * Only the response feedback endpoint points at the test server; every other endpoint is an
     * empty string.
     */
    private class Endpoints(private val responseFeedback: String) : WebConfigurator() {
        override fun getApiKey(): String = "key"
        override fun getClientId(): String = "client"
        override fun getClientSecret(): String = "secret"
        override fun getAuthenticationEndpoint(): String = ""
        override fun getFittingSessionStorageEndpoint(): String = ""
        override fun getFxMonitorEndpoint(): String = ""
        override fun getFxResponseEndpoint(): String = ""
        override fun getPatientRatingEndpoint(): String = ""
        override fun getPatientRatingFeedbackEndpoint(): String = ""
        override fun getSupportPageEndpoint(): String = ""
        override fun getNotificationTypes(): java.util.ArrayList<String> = java.util.ArrayList()
        override fun getResponseFeedbackEndpoint(): String = responseFeedback
        /**
         * The first declared environment type, whichever that is.
         */
        override fun getEnvironmentType(): EnvironmentType = EnvironmentType.values().first()
    }
}
