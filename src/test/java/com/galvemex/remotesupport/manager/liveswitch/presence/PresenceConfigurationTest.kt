/*
 * Tests how a presence manager, on entering a room, posts a configuration request to a backend and
 * turns the answer into room statuses. HttpsURLConnection's process-wide default socket factory
 * and hostname verifier are pointed at a local test server for each test and restored afterwards.
 * The server queues every request it gets, and the listener queues every room status. A test
 * chooses the reply by setting answerCode and answerBody before entering a room. The cases are a
 * parsed success, a missing setting, a 503, a 409 that still carries a configuration, and an
 * unreachable port.
 */
package com.galvemex.remotesupport.manager.liveswitch.presence

import com.galvemex.remotesupport.common.dto.GeneralStatus
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus.PresenceRoomState
import com.galvemex.remotesupport.common.utils.LogAll
import com.galvemex.remotesupport.manager.liveswitch.configuration.ChannelType
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationManager
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationResponse
import com.galvemex.remotesupport.manager.liveswitch.configuration.IceProvider
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReporter
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReportingFacility
import com.galvemex.remotesupport.manager.presence.PresenceListener
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * Entering a room fetches the LiveSwitch configuration from the backend: here an HTTPS server on
 * 127.0.0.1 that the test starts, with a certificate made for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PresenceConfigurationTest {

    /**
     * One received request, keeping only the four headers the tests check; an absent header is
     * stored as null.
     */
    private class Request(val method: String, val path: String, val headers: Map<String, String?>, val body: String)

    private lateinit var server: HttpsServer
    private lateinit var defaultFactory: SSLSocketFactory
    private lateinit var defaultVerifier: HostnameVerifier
    private val requests = LinkedBlockingQueue<Request>()
    /**
     * Read by the server's handler on every request, so a test changes the reply by assigning
     * these before it enters a room.
     */
    private var answerCode = 200
    private var answerBody = ""

    private val rooms = LinkedBlockingQueue<PresenceRoomStatus>()
    private lateinit var presence: PresenceManager

    @Before
    fun startServer() {
        val dir = Files.createTempDirectory("tls").toFile()
        val store = File(dir, "localhost.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "changeit"
        ).redirectErrorStream(true).start().waitFor()
        assertEquals(0, made)
        val keyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(store).use { load(it, "changeit".toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "changeit".toCharArray()) }
        // The certificate is self-signed, so the one store serves both as the server's key
        // material and as the client's trust anchors.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, trust.trustManagers, null) }

        // Port 0 lets the system choose a free port, which settings later reads from
        // server.address. A backlog of 0 means the system default.
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = listOf("Authorization", "apikey", "Content-Type", "User-Agent")
                .associateWith { exchange.requestHeaders.getFirst(it) }
            requests.add(Request(exchange.requestMethod, exchange.requestURI.path, headers, body))
            val answer = answerBody.toByteArray()
            // A length of -1 declares that there is no response body; otherwise the exact size is
            // declared before the body is written.
            exchange.sendResponseHeaders(answerCode, if (answer.isEmpty()) -1 else answer.size.toLong())
            if (answer.isNotEmpty()) exchange.responseBody.use { it.write(answer) }
            exchange.close()
        }
        server.start()

        // Saves the process-wide defaults so stopServer can put them back. Without that, later
        // tests in the same JVM would keep this test's trust and verifier.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier { host, _ -> host == "127.0.0.1" }

        val reporter = FittingSessionReporter(object : FittingSessionReportingFacility {
            override fun logParticipantEventStarted(sessionId: String) {}
            override fun logParticipantEventStopped(sessionId: String) {}
        }, LogAll())
        val context = RuntimeEnvironment.getApplication()
        presence = PresenceManager(LogAll(), reporter, null, ConfigurationManager(), context.contentResolver)
        presence.addListener(object : PresenceListener {
            override fun didChangeState(anyState: GeneralStatus) {}
            override fun didChangeRoomState(roomChange: PresenceRoomStatus) { rooms.add(roomChange) }
        })
    }

    @After
    fun stopServer() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
        HttpsURLConnection.setDefaultHostnameVerifier(defaultVerifier)
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0)
    }

    private fun start(settings: Map<String, Any>) =
        presence.start(settings, "bearer-token")

    /**
     * A getter, so the URL carries the port of the server started for the current test. The first
     * test shows where each setting ends up. The URL's path gains /Configuration, the key becomes
     * the apikey header, and the agent becomes the User-Agent header.
     */
    private val settings get() = mapOf<String, Any>(
        "ESOL_SIGNALING_URL" to "https://127.0.0.1:${server.address.port}/api",
        "BACKEND_API_KEY" to "key-1",
        "USER_AGENT" to "test-agent"
    )

    /**
     * Waits up to twenty seconds for the next room status and fails when none comes.
     */
    private fun nextRoom() = rooms.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no room status")

    @Test
    fun enteringARoomRequestsTheConfigurationAndHandsOnTheParsedAnswer() {
        answerBody = """{"applicationId":"app-1","token":"lsw-token","gatewayUrl":"https://127.0.0.1/gw",
            "channels":[{"channelId":"ch-9","channelType":"Communication"}],
            "iceConfiguration":{"provider":"LiveSwitch","servers":[{"urls":["turn:127.0.0.1:3478"],"username":"u","credentials":"c"}]},
            "participant":{"id":"p-1","role":"Client"}}"""
        // Entering yields two statuses in turn. The first is a local ENTERED, then comes a remote
        // status whose payload is the parsed configuration.
        start(settings)
        presence.enterRoom("room-7")

        val entered = nextRoom()
        assertEquals(PresenceRoomState.ENTERED, entered.presenceRoomState)
        assertFalse(entered.isRemote)

        val request = requests.poll(20, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/api/Configuration", request.path)
        // The token passed to start is sent with a Bearer prefix in the Authorization header.
        assertEquals(mapOf("Authorization" to "Bearer bearer-token", "apikey" to "key-1",
            "Content-Type" to "application/json", "User-Agent" to "test-agent"), request.headers)
        val body = JsonParser.parseString(request.body).asJsonObject
        assertEquals("room-7", body["rendezvousId"].asString)
        val clientId = body["clientDeviceId"].asString
        // The client device id is checked here only by its 64-character length. It must then come
        // back unchanged as remoteSessionClientId in the parsed answer.
        assertEquals(64, clientId.length)

        val remote = nextRoom()
        assertTrue(remote.isRemote)
        val configuration = remote.payload as ConfigurationResponse
        assertEquals("app-1", configuration.applicationId)
        assertEquals("lsw-token", configuration.token)
        assertEquals(ChannelType.Communication, configuration.channels.single().channelType)
        assertEquals(IceProvider.LiveSwitch, configuration.iceConfiguration.provider)
        assertEquals(listOf("turn:127.0.0.1:3478"), configuration.iceConfiguration.servers.single().urls)
        assertEquals("p-1", configuration.participant.id)
        assertEquals(clientId, configuration.remoteSessionClientId)
    }

    @Test
    fun aMissingSettingOrARefusedRequestLeavesTheRoomWithAnError() {
        // Without the API key, the first status is already LEFT with an error, with no ENTERED
        // before it, and no request reaches the server.
        start(settings - "BACKEND_API_KEY")
        presence.enterRoom("room-7")
        val refused = nextRoom()
        assertEquals(PresenceRoomState.LEFT, refused.presenceRoomState)
        assertEquals("apiKey missing from configuration", refused.error.errorMsg)
        assertTrue(requests.isEmpty())

        // The same manager is started again with all settings. A 503 with a plain-text body gives
        // ENTERED, then LEFT with an error naming the room, the code and the body.
        answerCode = 503
        answerBody = "Service down"
        start(settings)
        presence.enterRoom("room-8")
        assertEquals(PresenceRoomState.ENTERED, nextRoom().presenceRoomState)
        val failed = nextRoom()
        assertEquals(PresenceRoomState.LEFT, failed.presenceRoomState)
        assertNotNull(requests.poll(1, TimeUnit.SECONDS))
        assertTrue(failed.error.errorMsg, failed.error.errorMsg.startsWith("roomId: room-8, code: 503, message: Message: Internal error Service down"))
    }

    @Test
    fun aConflictAnswerStillHandsOnTheConfigurationItCarries() {
        // A 409 is still read as a configuration. Only applicationId, token and participant are
        // sent, yet the token reaches the remote payload.
        answerCode = 409
        answerBody = """{"applicationId":"app-1","token":"lsw-token","participant":{"id":"p-1","role":"Client"}}"""
        start(settings)
        presence.enterRoom("room-7")
        assertEquals(PresenceRoomState.ENTERED, nextRoom().presenceRoomState)
        val remote = nextRoom()
        assertTrue(remote.isRemote)
        assertEquals("lsw-token", (remote.payload as ConfigurationResponse).token)
    }

    @Test
    fun anUnreachableBackendLeavesTheRoomWithAnError() {
        // Binds an ephemeral port and closes it at once, leaving a port with no listener. The
        // resulting error reports code 0.
        val closedPort = ServerSocket(0).use { it.localPort }
        start(settings + ("ESOL_SIGNALING_URL" to "https://127.0.0.1:$closedPort/api"))
        presence.enterRoom("room-9")
        assertEquals(PresenceRoomState.ENTERED, nextRoom().presenceRoomState)
        val failed = nextRoom()
        assertEquals(PresenceRoomState.LEFT, failed.presenceRoomState)
        assertTrue(failed.error.errorMsg, failed.error.errorMsg.startsWith("roomId: room-9, code: 0, message: Message: "))
    }
}
