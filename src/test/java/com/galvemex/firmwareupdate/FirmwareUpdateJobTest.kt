/*
 * Drives a whole firmware update through FirmwareUpdateComponent.configure, using a hearing device
 * kept in memory and an HTTP backend on the loopback interface. startBackend runs before every
 * test and answers the availability check and the firmware download trigger. component wires that
 * backend, the info-database stub, analytics capture and the shared coroutine scope into a
 * component for one device. Each test calls update, waits up to a minute for the result callback,
 * then inspects what the backend recorded and what the device received. stopBackend cancels the
 * scope and stops the server after every test.
 */
package com.galvemex.firmwareupdate

import android.content.Context
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.BatteryStateOfCharge
import com.galvemex.communicationtypes.generated.BatteryStateOfChargeDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetUsageLoggingStateActionDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingState
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.firmwareupdate.datalogging.AnalyticsConsentProvider
import com.galvemex.firmwareupdate.datalogging.AnalyticsLogger
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.NetworkType
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.UpdateState
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.Base64
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The update job through the component that configure() builds: a hearing device the test
 * provides is validated, checked, read, given firmware from a backend on this machine (an HTTP
 * server on 127.0.0.1) and written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, manifest = Config.NONE)
class FirmwareUpdateJobTest {

    /**
     * Created anew before each test on a port the system picks, so no test depends on a fixed
     * port.
     */
    private lateinit var server: HttpServer
    /**
     * Appended from the server's handler thread while the test thread reads it, hence the
     * synchronized list. Each entry is "METHOD URI|body" of a request that carried an
     * Authorization header.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Collects analytics payloads. Consent is granted for every schema, so every payload the
     * component logs lands here.
     */
    private val payloads: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * The scope the component runs in. SupervisorJob keeps one failed child from cancelling its
     * siblings, and stopBackend cancels the whole scope so nothing launched here outlives the
     * test.
     */
    private val scope = CoroutineScope(SupervisorJob())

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
     * Base64 of size bytes that all equal fill. For example, b64(16, 2) is sixteen bytes of 2,
     * which the second memory write must later contain.
     */
    private fun b64(size: Int, fill: Int) = Base64.getEncoder().encodeToString(ByteArray(size) { fill.toByte() })

    /**
     * A boot-selection parameter set whose byte fields (4, 8, 4 and 28 bytes long) all carry fill,
     * so the four sets in newFirmware (fills 5 to 8) can be told apart.
     */
    private fun bootSelection(fill: Int) =
        """{"chipId":"${b64(4, fill)}","fileId":"${b64(8, fill)}","argBlobLength":"${b64(4, fill)}","argBlob":"${b64(28, fill)}"}"""

    /** What the backend answers the download trigger: firmware for T1 from 1.0 to 2.0. */
    private val newFirmware = """{
        "connectivityApp":[{"startAddress":4096,"blob":"${b64(8, 1)}"}],
        "mainApp":[{"startAddress":8192,"blob":"${b64(16, 2)}"},{"startAddress":12288,"blob":"${b64(16, 3)}"}],
        "highLevelFiles":[{"startAddress":16384,"blob":"${b64(4, 4)}"}],
        "bootSelectionCommandVariant":0,
        "bootSelectionParametersOldMainAppConnectivityLevel":${bootSelection(5)},
        "bootSelectionParametersConnectivityApp":${bootSelection(6)},
        "bootSelectionParametersFinalMainAppConnectivityLevel":${bootSelection(7)},
        "bootSelectionParametersFinalMainAppFullyBooted":${bootSelection(8)},
        "firmwareUpdateId":"fw-1","privateLabel":"label","confidentialityLevel":7,"integrityLevel":6,
        "resultCode":"Success","baseHiVersion":"T1;1.0","usageLoggingToReset":[],"usageLoggingFitting":[]
    }"""

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port, which component reads back from
        // server.address. The second argument is the backlog, where 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One handler serves every path; any path other than the two below gets 404.
        server.createContext("/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            // The body is read before the auth check, so every exchange consumes its request.
            val body = exchange.requestBody.readBytes().decodeToString()
            // A request without an Authorization header gets a 401 with a Bearer challenge and is
            // not recorded, so requests lists only calls that carried credentials.
            if (auth == null) {
                exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
                exchange.reply(401, "{}")
                return@createContext
            }
            // Query string and body go into one string, which the tests search for parameters such
            // as CountryCode=CH and the private label.
            requests += "${exchange.requestMethod} ${exchange.requestURI}|$body"
            // Only the path is matched, so query parameters never affect routing.
            when (exchange.requestURI.path) {
                "/firmware-update/availability" -> exchange.reply(
                    200, """{"availability":"Available","hiVersion":"2.0","releaseNotes":[],"releaseSeverity":null}"""
                )
                "/fitting-processing/firmwareupdate" -> exchange.reply(200, newFirmware)
                else -> exchange.reply(404, "{}")
            }
        }
        server.start()
    }

    @After
    fun stopBackend() {
        // The component's coroutines are cancelled first; then the server stops without waiting
        // for open exchanges.
        scope.cancel()
        server.stop(0)
    }

    /**
     * Headers must be added before sendResponseHeaders, which also fixes the body length. Closing
     * the body stream through use completes the exchange.
     */
    private fun HttpExchange.reply(status: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /** The objects the device's product supports, as its info database lists them. */
    private var supportedObjects = """<SupportedObject Type="SupportedObject" Name="BatteryStateOfCharge"/>"""

    /** The info database of the device's product: its file system and supported objects. */
    private val infoAccess = object : InfoAccess {
        // Both versions the update moves between, 1.0 and 2.0, are listed for any product key.
        override fun getProductVersions(productKey: String) = listOf("1.0", "2.0")
        // Keys ending in FileSystemInfoMobile get the file table, which gives SharedClientData.bin
        // the id 3. readFile answers id 3 with shared client data, and that is how the country
        // code reaches the availability request. Every other key gets the supported-object list,
        // read from supportedObjects at call time so a test can extend it first.
        override fun getInfoItem(productKey: String, productVersion: String, baseProductVersion: String, itemKey: String) =
            if (itemKey.endsWith("FileSystemInfoMobile")) {
                """<FileSystem><FileInfo FileName="FittingBlob" FileId="1"/><FileInfo FileName="FittingDescription.bin" FileId="2"/>""" +
                    """<FileInfo FileName="SharedClientData.bin" FileId="3"/><FileInfo FileName="UserAdjustmentBlob.bin" FileId="4"/></FileSystem>"""
            } else {
                "<Objects>$supportedObjects</Objects>"
            }
    }

    /**
     * Builds a fresh component for one device on each call. The URL uses the port the server
     * actually bound, and the token callback succeeds at once. The phone reports 80 against a
     * minimum of 20, and the device reports 80 percent against 30, so neither battery limit is
     * reached.
     */
    private fun component(device: FirmwareUpdateDevice) = FirmwareUpdateComponent.configure(
        devices = setOf(device),
        config = UpdateConfiguration(
            repoType = UpdateConfiguration.RepositoryType.Remote(
                UpdateConfiguration.BackendConfiguration(
                    URL("http://127.0.0.1:${server.address.port}/"), "key", "agent"
                ) { callback -> callback(ResponseResult.Success("t0k3n")) }
            ),
            minMobileBatteryPercentage = 20f,
            minHiBatteryPercentage = 30f,
            languageCode = "en",
            currentMobileBatteryPercentage = { 80f },
            networkType = { NetworkType.Wifi },
        ),
        storage = RuntimeEnvironment.getApplication().getSharedPreferences("firmware-update", Context.MODE_PRIVATE),
        infoAccess = infoAccess,
        logService = logService,
        analyticsLogger = object : AnalyticsLogger {
            override fun logPayload(payload: String) { payloads += payload }
        },
        analyticsConsentProvider = object : AnalyticsConsentProvider {
            // Consent is granted for every schema id.
            override fun isConsentProvided(schemaId: String) = true
        },
        coroutineScope = scope,
    )

    @Test
    fun aDeviceIsUpdatedWithFirmwareFromTheBackend() = runBlocking {
        val device = InMemoryHearingDevice("SN-L")
        val component = component(device)

        // Progress may arrive from the component's coroutines, hence the synchronized list. Only
        // changes that carry a stage are kept.
        val stages = Collections.synchronizedList(mutableListOf<UpdateStage>())
        // Completed by resultCallback, so the test thread waits on it instead of polling.
        val result = CompletableDeferred<ResponseResult<Unit, FirmwareUpdateError>>()
        component.update(
            progressCallback = { progress -> progress.lastChange?.let { stages += it.currentStage } },
            resultCallback = { result.complete(it) },
        )
        // A stuck update fails the test after 60 seconds instead of hanging it.
        val outcome = withTimeout(60_000) { result.await() }

        // The outcome is the assertion message, so a failure shows the error it carried.
        assertTrue("$outcome", outcome is ResponseResult.Success)
        // Asked with the country code read from the device's shared client data, then triggered.
        assertTrue(requests.joinToString(), requests.any { it.startsWith("GET /firmware-update/availability") && "CountryCode=CH" in it && "HiType=T1" in it })
        // Spaces are removed before matching, so the private label is found however the request
        // body is formatted.
        assertTrue(requests.joinToString(), requests.any { it.startsWith("POST /fitting-processing/firmwareupdate") && "\"privateLabel\":\"label\"" in it.replace(" ", "") })
        // The three images are written where the firmware places them, then booted into.
        assertEquals(listOf(4096u, 8192u, 12288u, 16384u), device.memoryWrites.map { it.address })
        // The second write is the first mainApp blob at 8192, built as b64(16, 2), so it must hold
        // sixteen bytes of 2. asByteArray views the unsigned data as signed bytes for the
        // comparison.
        assertArrayEquals(ByteArray(16) { 2 }, device.memoryWrites[1].data.asByteArray())
        // Each reboot call is counted, and each also sets the fake's connectionState to
        // DISCONNECTED.
        assertEquals(2, device.reboots)
        assertTrue(device.bootSelections.isNotEmpty())
        // The identification now names version 2.0 and the completed state.
        assertEquals(2, device.identification[38].toInt())
        assertEquals(0, device.identification[39].toInt())
        // Index 76 was already COMPLETE before the update, so this checks it is COMPLETE again
        // once the update ends.
        assertEquals(DeviceUpdateState.COMPLETE.value, device.identification[76].toInt())
        assertEquals(UpdateStage.WRITE_FINISHED, stages.last())
        // After the result, the state map holds only this device's serial, back at IDLE.
        assertEquals(mapOf("SN-L" to UpdateState.IDLE), component.updateState.first())
        // At least one payload captured through logPayload must mention success.
        assertTrue(payloads.joinToString(), payloads.any { "Success" in it })
    }

    @Test
    fun aTrialDeviceIsNotUpdated() = runBlocking {
        // Index 59 of the identification is 2 here instead of the default 1.
        val device = InMemoryHearingDevice("SN-T", flexMode = 2u) // DEMO
        val result = CompletableDeferred<ResponseResult<Unit, FirmwareUpdateError>>()
        component(device).update(progressCallback = {}, resultCallback = { result.complete(it) })
        val outcome = withTimeout(60_000) { result.await() }

        // The cast throws if the update succeeded, which fails the test.
        val error = (outcome as ResponseResult.Failure).error
        assertTrue("$error", error is FirmwareUpdateError.Generic && "trialDevices" in error.description)
        // The backend saw no request, so the trial check ends the job before any network call; no
        // memory was written either.
        assertTrue(requests.joinToString(), requests.isEmpty())
        assertTrue(device.memoryWrites.isEmpty())
    }

    @Test
    fun usageLoggingRunsAgainWhenItCannotBeRead() = runBlocking {
        // the product logs usage, which the device suspends for the read; its log cannot be read
        supportedObjects += """<SupportedObject Type="SupportedObject" Name="SetUsageLoggingStateAction"/>""" +
            """<SupportedObject Type="SupportedObject" Name="UsageLoggingAcclimatizationV2"/>"""
        // Only the info database differs from the first test. JUnit creates a new instance for
        // each test, so the extended supportedObjects stays within this test.
        val device = InMemoryHearingDevice("SN-U")
        val result = CompletableDeferred<ResponseResult<Unit, FirmwareUpdateError>>()
        component(device).update(progressCallback = {}, resultCallback = { result.complete(it) })
        val outcome = withTimeout(60_000) { result.await() }

        // readSam fails for every object except battery, so the usage log cannot be read and the
        // update ends in failure.
        assertTrue("$outcome", outcome is ResponseResult.Failure)
        // SAM writes in the order they were made, filtered to the usage-logging state actions.
        val states = device.samWrites.filterIsInstance<SetUsageLoggingStateActionDeviceObject>().map { it.content.usageLoggingState }
        // Suspended first and running last, so the logging state is restored even though the
        // update failed.
        assertEquals(UsageLoggingState.SUSPENDED, states.first())
        assertEquals(UsageLoggingState.RUNNING, states.last())
    }

    /** A hearing device kept in memory: identification, files, battery, memory and boot writes. */
    private class InMemoryHearingDevice(serial: String, flexMode: UByte = 1u) : FirmwareUpdateDevice {
        /**
         * 124 bytes, all 0 except index 59 (flex mode) and index 76 (update state); bytes 38 and
         * 39 start at 0.
         */
        val identification = UByteArray(124).also {
            it[59] = flexMode // STANDARD: not a trial device
            it[76] = DeviceUpdateState.COMPLETE.value.toUByte()
        }
        /**
         * Every collection written from the job's coroutines and read by the test thread is
         * synchronized.
         */
        val memoryWrites = Collections.synchronizedList(mutableListOf<MemoryBlob>())
        val bootSelections = Collections.synchronizedList(mutableListOf<ByteArray>())
        val samWrites = Collections.synchronizedList(mutableListOf<DeviceObject>())
        var reboots = 0

        /**
         * A new random id for each instance.
         */
        override val contextId: UUID = UUID.randomUUID()
        /**
         * Product "T1;1.0", type T1 and version 1.0 match baseHiVersion in newFirmware and the
         * HiType=T1 the first test expects in the query.
         */
        override val descriptor: Descriptor = object : Descriptor {
            override val distributor = "distributor"
            override val mainBrandName = "brand"
            override val productId = "T1;1.0"
            override val crosIdentification = DeviceCrosIdentification.NO_CROS
            override val serialNumber = serial
            override val deviceType = "T1"
            override val updateState = DeviceUpdateState.COMPLETE
            override val version = "1.0"
            override val privateLabel = object : PrivateLabel {
                override val name = "label"
            }
        }
        /**
         * Starts disconnected; requestConnection, releaseConnection and reboot are its only
         * writers.
         */
        private val state = MutableStateFlow(ConnectionState.DISCONNECTED)
        override val connectionState: StateFlow<ConnectionState> = state

        /**
         * Succeeds whatever the boot level or exclusivity.
         */
        override suspend fun requestConnection(connectionBootLevel: ConnectionBootLevel, isExclusive: Boolean): Result<Unit> {
            state.value = ConnectionState.CONNECTED
            return Result.success(Unit)
        }

        override suspend fun releaseConnection(): Result<Unit> {
            state.value = ConnectionState.DISCONNECTED
            return Result.success(Unit)
        }

        override suspend fun reboot(): Result<Unit> {
            reboots++
            state.value = ConnectionState.DISCONNECTED
            return Result.success(Unit)
        }

        override suspend fun readHp(command: HPReadCommandId): Result<UByteArray> = when (command) {
            // Returns a copy, so a caller cannot change the fake's bytes through the result; only
            // writeHp changes them.
            HPReadCommandId.IDENTIFICATION -> Result.success(identification.copyOf())
            HPReadCommandId.BOOTINFO -> Result.success(ubyteArrayOf(1u, 3u)) // READY, FULL
            else -> Result.failure(IllegalStateException("no $command"))
        }

        override suspend fun writeHp(command: HPWriteCommandId, data: ByteArray): Result<Unit> {
            when (command) {
                // Copies over the existing bytes from index 0. Data shorter than 124 bytes leaves
                // the tail unchanged; longer data makes copyInto throw.
                HPWriteCommandId.IDENTIFICATION -> data.asUByteArray().copyInto(identification)
                // The raw bytes of every boot-selection command are kept in order.
                HPWriteCommandId.BOOT_SELECTION -> bootSelections += data
                else -> return Result.failure(IllegalStateException("no $command"))
            }
            return Result.success(Unit)
        }

        /**
         * Returns a zero-filled blob at each requested address and length, so every memory
         * read-back is all zeros.
         */
        override suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>> =
            Result.success(requests.map { MemoryBlob(it.address, UByteArray(it.length.toInt())) })

        override suspend fun writeMemory(requests: List<MemoryBlob>): Result<Unit> {
            // Appends the blobs in the order they are sent; the first test checks their addresses
            // and contents.
            memoryWrites += requests
            return Result.success(Unit)
        }

        override suspend fun readSam(deviceObjectId: DeviceObjectId): Result<DeviceObject> =
            if (deviceObjectId == DeviceObjectId.BATTERY_STATE_OF_CHARGE) {
                Result.success(BatteryStateOfChargeDeviceObject(BatteryStateOfCharge(Percent(80))))
            } else {
                Result.failure(IllegalStateException("no $deviceObjectId"))
            }

        override suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit> {
            // Records every object in the order written.
            samWrites += deviceObjects
            return Result.success(Unit)
        }

        /**
         * Id 3 is SharedClientData.bin in the file table from infoAccess.
         */
        override suspend fun readFile(id: Int): Result<UByteArray> = Result.success(
            if (id == 3) {
                // shared client data, schema 1.8, country code "CH" at 95
                UByteArray(100).also {
                    it[0] = 0x18u
                    // 'C' and 'H' at 95 and 96 produce the CountryCode=CH that the first test
                    // looks for in the availability query.
                    it[95] = 'C'.code.toUByte()
                    it[96] = 'H'.code.toUByte()
                }
            } else {
                // Other files are eight bytes that each equal their id; for example, id 4 gives
                // eight bytes of 4.
                UByteArray(8) { id.toUByte() }
            }
        )
    }
}
