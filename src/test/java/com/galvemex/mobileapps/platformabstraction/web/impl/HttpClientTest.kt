/*
 * Runs HttpClient against a local HttpServer with two paths. /ratings records the method, the
 * apikey header and the body, and answers 200 with JSON. /missing answers 404 with no body. The
 * tests check the mapping of status codes, the headers and body that are sent, and that an error
 * status yields an empty responseData.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import android.app.Application
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.logging.impl.PlatformLogger
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClientTest {

    private lateinit var server: HttpServer
    private val received = mutableListOf<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ratings") { exchange ->
            received += exchange.requestMethod + " " + exchange.requestHeaders.getFirst("apikey") + " " +
                    exchange.requestBody.bufferedReader().readText()
            val answer = "{\"saved\":true}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Builds URLs through UrlFactory for the port the server got.
     */
    private fun url(path: String) =
        UrlFactory().createUrl("http://127.0.0.1:${server.address.port}$path")

    @Test
    fun postsHeadersAndBodyAndReadsTheAnswer() {
        val client = HttpClient(PlatformLogger(RuntimeEnvironment.getApplication()))

        val response = client.executeRequest(
            HttpRequestType.POST, url("/ratings"), arrayListOf(HttpHeader("apikey", "k1")), "{\"rating\":4}"
        )

        assertEquals(HttpStatusCode.OK, response.status)
        assertEquals("{\"saved\":true}", response.responseData)
        // Exactly one request reached the server, with the header and body as given.
        assertEquals(listOf("POST k1 {\"rating\":4}"), received)
    }

    @Test
    fun reportsAnErrorStatusWithoutItsBody() {
        val client = HttpClient(PlatformLogger(RuntimeEnvironment.getApplication()))

        // A GET is made with null headers and a null body.
        val response = client.executeRequest(HttpRequestType.GET, url("/missing"), null, null)

        assertEquals(HttpStatusCode.NOT_FOUND, response.status)
        // The error status yields an empty string, not null.
        assertEquals("", response.responseData)
    }
}
