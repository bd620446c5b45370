/*
 * Runs PollingAwaitedResource against a JDK HttpServer on a free local port. A POST creates the
 * resource and answers with a Location header. Every other request to /states is counted: the
 * first two answer "created" and every later one "ready". The test checks that the client polls
 * until resourceStatus is ready and stops after exactly three polls. The server is stopped after
 * each test.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The awaited resource against a resource server on this machine (an HTTP server on 127.0.0.1):
 * the resource is created, then polled at its Location until it is ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, manifest = Config.NONE)
class PollingAwaitedResourceTest {

    /**
     * Port 0 lets the system pick a free port, which base then reads back.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base = "http://127.0.0.1:${server.address.port}/states"
    private val polls = AtomicInteger()

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * Sends the status with a Content-Length equal to the body size, then closes the body stream
     * through use, which completes the exchange.
     */
    private fun HttpExchange.reply(status: Int, resourceStatus: Int) {
        val body = """{"id":"7","resourceStatus":$resourceStatus,"timestamp":1,"binary":"state","error":null}""".toByteArray()
        sendResponseHeaders(status, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    @Test
    fun aResourceNotYetReadyIsPolledUntilItIs() {
        server.createContext("/states") { exchange ->
            if (exchange.requestMethod == "POST") {
                exchange.responseHeaders.add("Location", "$base/7")
                exchange.reply(201, Response.RESOURCE_STATUS_CREATED)
            } else when (polls.incrementAndGet()) {
                1 -> exchange.reply(202, Response.RESOURCE_STATUS_CREATED)
                2 -> exchange.reply(200, Response.RESOURCE_STATUS_CREATED)
                else -> exchange.reply(200, Response.RESOURCE_STATUS_READY)
            }
        }
        server.start()

        val configuration = PollingAwaitedResourceConfiguration(5.0, 2.0, 0.05, base, "key", "test")
        val response = PollingAwaitedResource(configuration).createAndAwait(JSONObject().put("hiVersion", "1"), "token")

        assertEquals(Response.RESOURCE_STATUS_READY, response.resourceStatus)
        // Exactly three GETs, so the client sends no further poll once the resource is ready.
        assertEquals(3, polls.get())
    }
}
