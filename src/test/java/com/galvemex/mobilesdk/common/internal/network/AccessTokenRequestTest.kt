/*
 * Starts a JDK HttpServer on a free local port and sends an access token request through
 * RetrofitManager and AccessTokenRetrofitApiService. It then checks both what the server received
 * and how the response is read. The server handler records the path, the User-Agent header and the
 * decoded form fields into fields that the tests read after the call returns. The grant succeeds
 * only for one client secret; any other secret gets a 401 with a JSON error body.
 */
package com.galvemex.mobilesdk.common.internal.network

import com.galvemex.mobilesdk.common.internal.network.accesstoken.AccessTokenRetrofitApiService
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's access token request (what DefaultAuthToken asks its repository for) through its own
 * network stack: RetrofitManager with the kotlinx.serialization converter, against a token server
 * on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessTokenRequestTest {

    private lateinit var server: HttpServer
    /**
     * Written by the server handler and read by the tests once request has returned.
     */
    private var receivedForm: Map<String, String> = emptyMap()
    private var receivedUserAgent: String? = null
    private var receivedPath: String? = null

    @Before
    fun startTokenServer() {
        // Port 0 lets the system pick a free port, and server.address.port reads it back for the
        // URLs.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/oauth/token") { exchange ->
            receivedPath = exchange.requestURI.path
            receivedUserAgent = exchange.requestHeaders.getFirst("User-Agent")
            val body = exchange.requestBody.readBytes().decodeToString()
            // Splits the form body on & and then on the first = only, so a value containing =
            // stays whole, and URL-decodes both key and value.
            receivedForm = body.split("&").associate {
                val (key, value) = it.split("=", limit = 2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val answer = if (receivedForm["client_secret"] == "secret") {
                """{"access_token":"token-1","expires_in":3600,"token_type":"Bearer"}"""
            } else {
                """{"error":"invalid_client"}"""
            }.toByteArray()
            // The status follows the same check as the body: 200 with the token JSON, otherwise
            // 401.
            exchange.sendResponseHeaders(if (receivedForm["client_secret"] == "secret") 200 else 401, answer.size.toLong())
            // The content length was announced before writing, and use closes the body, which ends
            // the exchange.
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopTokenServer() {
        // stop(0) does not wait for exchanges in progress.
        server.stop(0)
    }

    private fun service(): AccessTokenRetrofitApiService =
        RetrofitManager(baseUrl = "http://127.0.0.1:${server.address.port}")
            .retrofit
            .create(AccessTokenRetrofitApiService::class.java)

    private fun request(clientSecret: String) = runBlocking {
        // runBlocking is used because the request is made inside a coroutine. The call returns a
        // Retrofit Response instead of throwing on an HTTP error code, which the 401 test relies
        // on.
        service().getAccessToken(
            url = "http://127.0.0.1:${server.address.port}/oauth/token",
            userAgent = UserAgent("RemoteApp", "2.1", "345", "android").getHeaderValue(),
            client_id = "client",
            client_secret = clientSecret,
            grant_type = "client_credentials",
            scope = "fitting",
        )
    }

    @Test
    fun clientCredentialsGrantIsSentAsFormAndTheTokenIsRead() {
        val response = request(clientSecret = "secret")

        assertTrue(response.isSuccessful)
        assertEquals("token-1", response.body()?.accessToken)
        // The JSON's snake_case names access_token and expires_in arrive as accessToken and
        // expiresIn.
        assertEquals(3600, response.body()?.expiresIn)
        assertEquals("/oauth/token", receivedPath)
        // Name, version, build and platform render as name/version (build) platform.
        assertEquals("RemoteApp/2.1 (345) android", receivedUserAgent)
        assertEquals(
            mapOf(
                "client_id" to "client",
                "client_secret" to "secret",
                "grant_type" to "client_credentials",
                "scope" to "fitting",
            ),
            receivedForm,
        )
    }

    @Test
    fun aRefusedGrantLeavesTheBodyEmptyAndTheErrorInTheErrorBody() {
        val response = request(clientSecret = "wrong")

        assertFalse(response.isSuccessful)
        assertEquals(401, response.code())
        // For a non-2xx code Retrofit leaves body() null and exposes the raw bytes through
        // errorBody().
        assertNull(response.body())
        assertEquals("""{"error":"invalid_client"}""", response.errorBody()?.string())
    }
}
