/*
 * Sends data-logging reports through a real DataLogger to a local HTTP server in this test and
 * checks the headers and JSON bodies it receives. Each test starts the server on a free port and
 * builds the logger with a web configurator pointing at it and an authentication service that
 * answers with a fixed token. It then calls a logging method and takes the received posts from a
 * blocking queue. The wearing-time data exercises the conversions the payload applies: enums
 * become wire numbers, foreign keys become plain numbers and program types become ordinals.
 */
package com.galvemex.mobileapps.application.impl

import android.app.Application
import com.galvemex.mobileapps.application.BigDataWebConfigurator
import com.galvemex.mobileapps.application.ClassifierClassDl
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMappingDl
import com.galvemex.mobileapps.application.DataLoggingGhostAutomatUsageDl
import com.galvemex.mobileapps.application.DataLoggingSlotUsageDl
import com.galvemex.mobileapps.application.DataLoggingUserDl
import com.galvemex.mobileapps.application.EndUserAdjustmentConfigDl
import com.galvemex.mobileapps.application.EndUserAdjustmentControlDl
import com.galvemex.mobileapps.application.ForeignKeyDl
import com.galvemex.mobileapps.application.HdScenarioContextDl
import com.galvemex.mobileapps.application.HdSituationClusterDl
import com.galvemex.mobileapps.application.HdSituationDl
import com.galvemex.mobileapps.application.HiIdentification
import com.galvemex.mobileapps.application.ProgramInstanceKeyDl
import com.galvemex.mobileapps.application.ProgramTypeDl
import com.galvemex.mobileapps.application.SelfTestDl
import com.galvemex.mobileapps.application.WearingTimeDl
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.platformabstraction.logging.impl.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.threading.impl.SequentialDispatchQueueFactory
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient
import com.galvemex.mobileapps.platformabstraction.web.impl.UrlFactory
import com.galvemex.mobileapps.requiredinterface.AuthenticationError
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLoggerTest {

    /** One POST as the data lake received it. */
    private class Received(val payloadType: String?, val authorization: String?, val apiKey: String?, val body: String)

    /**
     * Created per test in startServer, so its port is known only from then on.
     */
    private lateinit var server: HttpServer
    /**
     * Filled from the server's handler threads and drained by the test thread, which waits on it
     * with timeouts.
     */
    private val received = LinkedBlockingQueue<Received>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; the second 0 keeps the default connection
        // backlog.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only /report has a handler, and each request is recorded in full before it is answered.
        server.createContext("/report") { exchange ->
            received += Received(
                exchange.requestHeaders.getFirst("Payload-Type"),
                exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestHeaders.getFirst("apikey"),
                exchange.requestBody.bufferedReader().readText()
            )
            // A length of -1 sends 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * An inner class, so the endpoints can read the port of the server this test started.
     */
    private inner class WebConfigurator : BigDataWebConfigurator() {
        override fun getApiKey() = "big-data-key"
        override fun getClientId() = "client"
        override fun getClientSecret() = "secret"
        override fun getAuthenticationEndpoint() = "http://127.0.0.1:${server.address.port}/token"
        override fun getPerformanceReportEndpoint() = "http://127.0.0.1:${server.address.port}/report"
    }

    /**
     * Hands the given result straight to the receiver for both token kinds, so the Authorization
     * header is whatever token a test passes in.
     */
    private class AnsweringAuthenticationService(private val result: AuthenticationResult) : AuthenticationService() {
        override fun getTokenAsync(authenticationReceiver: AuthenticationReceiver) = authenticationReceiver.receive(result)
        override fun getAnonymousTokenAsync(authenticationReceiver: AuthenticationReceiver) = authenticationReceiver.receive(result)
    }

    private fun dataLogger(token: AuthenticationResult): DataLogger {
        val application = RuntimeEnvironment.getApplication()
        val logger = PlatformLogger(application)
        // Initialized right away with the fixed-token service and the local endpoints, so every
        // logger a test gets posts to this server.
        return DataLogger(HttpClient(logger), logger, UrlFactory(), SequentialDispatchQueueFactory()).apply {
            initialize(AnsweringAuthenticationService(token), WebConfigurator())
        }
    }

    private val left = HiIdentification(Side.LEFT, "HI-L", "Type 7", "2.1.0", 3, "Left ear", "1234L")
    private val right = HiIdentification(Side.RIGHT, "HI-R", "Type 7", "2.1.0", 3, "Right ear", "1234R")

    /**
     * Foreign keys wrap a short, and the reports are expected to show just that number.
     */
    private fun key(value: Int) = ForeignKeyDl(value.toShort())

    /**
     * Only the second supported adjustment varies, so a test can choose a value that has no wire
     * number.
     */
    private fun wearingTime(adjustment: EndUserAdjustmentControlDl) = WearingTimeDl(
        arrayListOf(EndUserAdjustmentConfigDl(arrayListOf(EndUserAdjustmentControlDl.VOLUME, adjustment), arrayListOf(EndUserAdjustmentControlDl.VOLUME))),
        arrayListOf(ProgramInstanceKeyDl(ProgramTypeDl.AUTO, 2)),
        arrayListOf(HdScenarioContextDl(key(4))),
        arrayListOf(HdSituationClusterDl(key(5))),
        arrayListOf(HdSituationDl(key(6))),
        ClassifierClassToProgramTypeMappingDl(arrayListOf(ClassifierClassDl.MUSIC), arrayListOf(9.toShort())),
        true,
        DataLoggingUserDl(Date(0), 3600, 12),
        7200L,
        2,
        DataLoggingGhostAutomatUsageDl(arrayListOf(ClassifierClassDl.NOISE_NO_SPEECH, ClassifierClassDl.IN_CAR), arrayListOf(60L, 120L)),
        null,
        null,
        arrayListOf(DataLoggingSlotUsageDl(key(6), key(4), 900))
    )

    @Test
    fun wearingTimeOfADeviceIsPostedToTheDataLakeAsItsReport() {
        // Only the left side has both identity and data; the right side's identity and data are
        // null.
        dataLogger(AuthenticationResult("Bearer t1", AuthenticationError.NONE))
            .logWearingTime(left, wearingTime(EndUserAdjustmentControlDl.TINNITUS), null, null, Date(0))

        // Waits up to 20 seconds for the handler to record a post.
        val post = received.poll(20, TimeUnit.SECONDS)
        assertNotNull("no report reached the data lake", post)
        assertEquals("HI.WearingTime; version=1.1.0", post!!.payloadType)
        assertEquals("Bearer t1", post.authorization)
        assertEquals("big-data-key", post.apiKey)

        val event = JsonParser.parseString(post.body).asJsonObject.getAsJsonObject("Event")
        assertEquals("HI", event.get("Category").asString)
        assertEquals("WearingTime", event.get("Action").asString)
        val payloads = event.getAsJsonArray("Payload")
        // One payload, since the null right side adds no entry.
        assertEquals(1, payloads.size())
        val wearing = payloads[0].asJsonObject
        assertEquals("Left", wearing.getAsJsonObject("HiIdentification").get("AssignedSide").asString)
        // VOLUME and TINNITUS are expected as 1 and 2, their wire numbers rather than their names.
        assertEquals("[1,2]", wearing.getAsJsonArray("EndUserAdjustmentConfigTable")[0].asJsonObject.get("SupportedAdjustments").toString())
        // Classifier classes are sent as numbers too: NOISE_NO_SPEECH and IN_CAR as 13 and 6 here,
        // and MUSIC as 7 below.
        assertEquals("[13,6]", wearing.getAsJsonObject("DataLoggingGhostAutomatUsage").get("Classes").toString())
        assertEquals("[7]", wearing.getAsJsonObject("GhostAutomatClassToProgramTypeMapping").get("Classes").toString())
        // Program types, by contrast, are expected as the enum's ordinal, taken from
        // ProgramTypeDl.AUTO.ordinal rather than from a fixed number.
        assertEquals("{\"ProgramType\":${ProgramTypeDl.AUTO.ordinal},\"InstanceNr\":2}", wearing.getAsJsonArray("ProgramInstanceKeyTable")[0].toString())
        // The slot's two foreign keys, 6 and 4, and its 900 seconds appear flat, under these names
        // and in this order.
        assertEquals("{\"SituationForeignKey\":6,\"ScenarioContextForeignKey\":4,\"SecondsOfOperationSinceLastLoggingReset\":900}",
            wearing.getAsJsonArray("DataLoggingSlotUsageTable")[0].toString())
        // The situation's key 6 is written as its situation cluster key.
        assertEquals(6, wearing.getAsJsonArray("HdSituationTable")[0].asJsonObject.get("SituationClusterForeignKey").asInt)
    }

    @Test
    fun batteryAndSelfTestCarryOnlyTheSidesThatAreKnownAndAnEmptyEventSendsNothing() {
        val logger = dataLogger(AuthenticationResult("Bearer t2", AuthenticationError.NONE))

        // Only the right side has both identity and level, so the battery report carries one
        // entry: Right at 80.
        logger.logBatteryStateOfCharge(left, null, right, 80)
        // A level without an identity is not enough, so this call is expected to send nothing.
        logger.logBatteryStateOfCharge(null, 50, null, null)
        logger.logSelfTestInfo(left, SelfTestDl(-3, 4, 5), null, null)

        // Exactly two posts are taken and matched by payload type, so the order in which they
        // arrive does not matter.
        val posts = listOf(received.poll(20, TimeUnit.SECONDS), received.poll(20, TimeUnit.SECONDS))
        val battery = posts.single { it!!.payloadType == "HI.BatteryLevel; version=1.0.0" }!!
        val batteryPayload = JsonParser.parseString(battery.body).asJsonObject.getAsJsonObject("Event").getAsJsonArray("Payload")
        assertEquals(1, batteryPayload.size())
        assertEquals("Right", batteryPayload[0].asJsonObject.getAsJsonObject("HiIdentification").get("AssignedSide").asString)
        assertEquals(80, batteryPayload[0].asJsonObject.getAsJsonObject("BatteryStateOfCharge").get("Level").asInt)

        val selfTest = posts.single { it!!.payloadType == "HI.SelfTest; version=1.0.0" }!!
        val selfTestPayload = JsonParser.parseString(selfTest.body).asJsonObject.getAsJsonObject("Event").getAsJsonArray("Payload")[0].asJsonObject
        // SelfTestDl(-3, 4, 5) is expected to give FeedbackGain -3 and BeamformerDeltaRollOff 5;
        // the middle value is not checked.
        assertEquals(-3, selfTestPayload.get("FeedbackGain").asInt)
        assertEquals(5, selfTestPayload.get("BeamformerDeltaRollOff").asInt)
        // A third post within a second would mean the empty battery call sent something.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun anAdjustmentWithoutWireValueFailsTheCallAndNothingIsSent() {
        // NONE has no wire number, so logWearingTime is expected to throw IllegalArgumentException
        // to the caller instead of posting.
        val failure = runCatching {
            dataLogger(AuthenticationResult("Bearer t3", AuthenticationError.NONE))
                .logWearingTime(null, null, right, wearingTime(EndUserAdjustmentControlDl.NONE), Date(0))
        }.exceptionOrNull()

        assertTrue(failure is IllegalArgumentException)
        // A second with no post shows that nothing was sent after the failure.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
