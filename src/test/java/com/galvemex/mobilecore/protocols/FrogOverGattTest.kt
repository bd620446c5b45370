/*
 * Runs FROG, and the protocol router above it, over the app's GATT stack on Robolectric's shadow
 * Bluetooth. The test plays the device with one primary service of four characteristics. setValue
 * is overridden to record every value the stack writes. The device's side is played by calling the
 * stack's GATT callback directly. setUp builds the coroutine scope, the library and a remote
 * device that accepts any connection and offers the service. connect drives FROG's handshake
 * before each test sends through inDown and reads outUp. tearDown cancels the scope, which ends
 * every coroutine the test started.
 */
package com.galvemex.mobilecore.protocols

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import com.galvemex.mobilecore.MobileCoreLib
import com.galvemex.mobilecore.bluetooth.BluetoothLogger
import com.galvemex.mobilecore.bluetooth.BluetoothLoggerFactory
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.bluetooth.gatt.GattCharacteristicUuid
import com.galvemex.mobilecore.bluetooth.gatt.GattDevice
import com.galvemex.mobilecore.bluetooth.gatt.GattDeviceFactory
import com.galvemex.mobilecore.bluetooth.gatt.WatchGattCallback
import com.galvemex.mobilecore.bluetooth.gatt.WatchGattCallbackFactory
import com.galvemex.mobilecore.device.infodb.HpMaxPdus
import com.galvemex.mobilecore.device.infodb.InfoAccessPoint
import com.galvemex.mobilecore.device.infodb.InfoAccessProduct
import com.galvemex.mobilecore.loggers.DebugLogger
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.LoggingLevel
import com.galvemex.mobilecore.loggers.MessageSeverity
import com.galvemex.mobilecore.protocols.fragmentation.Fragmentation
import com.galvemex.mobilecore.protocols.fragmentation.FragmentationFactory
import com.galvemex.mobilecore.protocols.frog.Frog
import com.galvemex.mobilecore.protocols.frog.FrogFactory
import com.galvemex.mobilecore.protocols.frog.FrogLogger
import com.galvemex.mobilecore.protocols.frog.FrogLoggerFactory
import com.galvemex.mobilecore.protocols.hp.Hp
import com.galvemex.mobilecore.protocols.hp.HpFactory
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.protocols.notification.Notification
import com.galvemex.mobilecore.protocols.notification.NotificationFactory
import com.galvemex.mobilecore.protocols.packets.Crc32Packet
import com.galvemex.mobilecore.protocols.packets.FragmentPacket
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * FROG and the router on the GATT stack the app uses (GalvemexBluetoothDevice over GattDevice),
 * with Robolectric's Bluetooth in place of the phone's. The hearing device's side is this test: it
 * offers the FROG service, grants credits and answers on the notify characteristics with bytes it
 * writes here, and reads what the stack wrote to the write characteristics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrogOverGattTest {

    /**
     * Discards all logging from Frog, the router and the Bluetooth layers.
     */
    private val silent = object : Logger {
        override fun log(level: LoggingLevel, messageBlock: () -> String?) = Unit
    }

    /** Every value the stack wrote, per characteristic, in order. */
    private val writes = Collections.synchronizedMap(mutableMapOf<UUID, MutableList<List<Int>>>())

    /**
     * The service takes its UUID from the FROG characteristics, so all four characteristics belong
     * to it.
     */
    private val service = BluetoothGattService(FrogService.txDataCharacteristic.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)

    private fun characteristic(uuid: GattCharacteristicUuid, properties: Int): BluetoothGattCharacteristic {
        // Overrides setValue because the stack sets a value there before writing it. Every value
        // is recorded as unsigned ints, then stored as usual.
        val characteristic = object : BluetoothGattCharacteristic(uuid.uuid, properties, PERMISSION_READ or PERMISSION_WRITE) {
            @Deprecated("Deprecated in Java")
            override fun setValue(value: ByteArray?): Boolean {
                writes.getOrPut(uuid.uuid) { Collections.synchronizedList(mutableListOf()) }
                    .add(value!!.map { it.toInt() and 0xFF })
                return super.setValue(value)
            }
        }
        // Notify characteristics get a CCCD so the stack can turn notifications on by writing to
        // it.
        if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
            characteristic.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        service.addCharacteristic(characteristic)
        return characteristic
    }

    /**
     * The device notifies on rxData and txCredits, and the stack writes to txData and rxCredits.
     */
    private val rxData = characteristic(FrogService.rxDataCharacteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
    private val txCredits = characteristic(FrogService.txCreditsCharacteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
    private val txData = characteristic(FrogService.txDataCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE)
    private val rxCredits = characteristic(FrogService.rxCreditsCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE)

    private lateinit var scope: CoroutineScope
    private lateinit var device: GalvemexBluetoothDevice
    private lateinit var gatt: BluetoothGatt

    private val frogFactory = object : FrogFactory {
        override fun create(scope: CoroutineScope, galvemexBluetoothDevice: GalvemexBluetoothDevice) =
            Frog(scope, galvemexBluetoothDevice, object : FrogLoggerFactory {
                override fun create(galvemexBluetoothDevice: GalvemexBluetoothDevice) = FrogLogger(galvemexBluetoothDevice, silent)
            })
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Grants the Bluetooth runtime permissions the stack needs to scan and connect.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Uses a plain Job, not a supervisor, so a failure in one child cancels the whole scope.
        scope = CoroutineScope(Dispatchers.Default + Job())
        val lib = runBlocking {
            MobileCoreLib.getInstance(context, NoInfo, object : DebugLogger {
                override fun logMessage(severity: MessageSeverity, source: String, message: String) = Unit
            })
        }
        val manager = context.getSystemService(BluetoothManager::class.java)!!
        // The shadow adapter hands back a remote device for any well-formed address.
        val remote = manager.adapter.getRemoteDevice("00:11:22:33:44:55")
        // The device accepts the connection as soon as the stack opens it, and offers FROG.
        shadowOf(remote).setGattConnectionInterceptor { opened ->
            gatt = opened
            shadowOf(opened).addDiscoverableService(service)
            shadowOf(opened).allowCharacteristicNotification(rxData)
            shadowOf(opened).allowCharacteristicNotification(txCredits)
            opened.connect()
        }
        val bluetoothLoggers = object : BluetoothLoggerFactory {
            override fun create(bluetoothDevice: BluetoothDevice) = BluetoothLogger(bluetoothDevice, silent)
        }
        val callbacks = object : WatchGattCallbackFactory {
            override fun create(scope: CoroutineScope, bluetoothLogger: BluetoothLogger) = WatchGattCallback(scope, bluetoothLogger)
        }
        val gattDevices = object : GattDeviceFactory {
            override fun create(scope: CoroutineScope, bluetoothDevice: BluetoothDevice) =
                GattDevice(scope, bluetoothDevice, context, lib, manager, callbacks, bluetoothLoggers)
        }
        // Assembled from the factories above, the same way the app builds its device.
        device = GalvemexBluetoothDevice(scope, remote, GalvemexBluetoothAdapter(context, manager.adapter, scope), gattDevices)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** The hearing device notifies [value] on [characteristic]. */
    private fun notify(characteristic: BluetoothGattCharacteristic, vararg value: Int) {
        // Acts as the device: values 0 to 255 are narrowed to bytes, so 0xA1 becomes a negative
        // byte, as it would on the wire.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, value.map { it.toByte() }.toByteArray())
    }

    /**
     * Polls every 10 ms and gives up after 5 s. It returns a copy, so later writes do not change
     * the result.
     */
    private suspend fun writesTo(characteristic: BluetoothGattCharacteristic, count: Int): List<List<Int>> = withTimeout(5_000) {
        while ((writes[characteristic.uuid]?.size ?: 0) < count) delay(10)
        writes.getValue(characteristic.uuid).toList()
    }

    /** FROG's start: the connect frame, 65535 credits for the device, then the device's credits. */
    private suspend fun connect(deviceCredits: Int, initialize: suspend () -> Result<Unit>) {
        // initialize waits for credits that are only sent further down, so it runs concurrently.
        val initialized = scope.async { initialize() }
        // 0xFF, 0xFF is 65535, little-endian.
        assertEquals(listOf(listOf(0xFF, 0xFF)), writesTo(rxCredits, 1))
        // control header, CONNECT, 3 value bytes: high throughput, FROG 1.0
        assertEquals(listOf(listOf(0x00, 0x00, 0x03, 0x04, 0x01, 0x00)), writesTo(txData, 1))
        delay(200) // Frog listens for the credits only once its writes are done: answer after that
        // Credits go little-endian, low byte first: 10 is sent as 10, 0, and 200 as 200, 0.
        notify(txCredits, deviceCredits and 0xFF, deviceCredits shr 8)
        assertTrue(initialized.await().isSuccess)
        delay(200) // Frog listens for the device's data and credits only once connected: notify after that
    }

    @Test
    fun `FROG connects, sends within the device's credits and passes a complete answer up`() = runBlocking {
        val frog = frogFactory.create(scope, device)
        connect(deviceCredits = 10) { frog.initialize() }
        val up = frog.outUp

        // 6 bytes go out as one start data frame of 7 bytes: the size, then the bytes
        frog.inDown.send(ubyteArrayOf(1u, 2u, 3u, 4u, 5u, 6u))
        // Index 1, because write 0 is the connect frame.
        assertEquals(listOf(6, 1, 2, 3, 4, 5, 6), writesTo(txData, 2)[1])

        // 3 credits are left: the next 7-byte frame waits until the device grants more
        frog.inDown.send(ubyteArrayOf(7u, 8u, 9u, 10u, 11u, 12u))
        // 300 ms without a third write shows the frame is held back by missing credits, not merely
        // late.
        delay(300)
        assertEquals(2, writes.getValue(txData.uuid).size)
        // Grants 10 more credits, which lets the waiting 7-byte frame go out.
        notify(txCredits, 10, 0)
        assertEquals(listOf(6, 7, 8, 9, 10, 11, 12), writesTo(txData, 3)[2])

        // the device's answer in two frames comes up once, as one message without the size byte
        notify(rxData, 4, 0xA1, 0xA2)
        notify(rxData, 0xA3, 0xA4)
        assertEquals(listOf(0xA1, 0xA2, 0xA3, 0xA4), up.receive().getOrThrow().map { it.toInt() })
    }

    @Test
    fun `an answer longer than its start frame declares fails, and the next answer still comes up`() = runBlocking {
        val frog = frogFactory.create(scope, device)
        connect(deviceCredits = 10) { frog.initialize() }
        val up = frog.outUp

        // the start frame declares 2 bytes but carries 3
        notify(rxData, 2, 0xA1, 0xA2, 0xA3)
        // The overlong answer comes up as a failed Result, and outUp stays usable.
        assertTrue(up.receive().isFailure)

        notify(rxData, 2, 0xB1, 0xB2)
        assertEquals(listOf(0xB1, 0xB2), up.receive().getOrThrow().map { it.toInt() })
    }

    @Test
    fun `an HP request goes out through the router and FROG, and the device's answer comes back as its response`() = runBlocking {
        // The router stacks HP, notification, CRC32, fragmentation and FROG. The HP max PDU sizes
        // are 139 for a single command and 293 for multiple commands.
        val router = ProtocolRouter(
            scope,
            device,
            HpMaxPdus(singleCommand = 139, multiCommand = 293),
            ProtocolsFactories(
                hp = object : HpFactory {
                    override fun create(scope: CoroutineScope, hpMultiCommandMaxPdu: Int) = Hp(scope, hpMultiCommandMaxPdu)
                },
                notification = object : NotificationFactory {
                    override fun create(scope: CoroutineScope) = Notification(scope)
                },
                crc32 = object : Crc32Factory {
                    override fun create(scope: CoroutineScope) = Crc32(scope)
                },
                fragmentation = object : FragmentationFactory {
                    override fun create(scope: CoroutineScope, directFragmentReceiver: MutableSharedFlow<Result<UByteArray>>) =
                        Fragmentation(scope, directFragmentReceiver)
                },
                frog = frogFactory,
            ),
            object : ProtocolRouterLoggerFactory {
                override fun create(galvemexBluetoothDevice: GalvemexBluetoothDevice) = ProtocolRouterLogger(galvemexBluetoothDevice, silent)
            },
        )
        // 200 credits is far more than the one 14-byte request frame needs.
        connect(deviceCredits = 200) { router.initializeState() }

        // send suspends until the answer arrives, so it runs concurrently while the test plays the
        // device.
        val response = scope.async {
            router.send(listOf(HpRequest(HpCommandType.READ_OBJECTS, ubyteArrayOf(0x01u, 0x02u), expectedResponseContentSize = 2)))
        }
        // Index 1, because write 0 is FROG's connect frame.
        val frame = writesTo(txData, 2)[1]
        // FROG size, then one last fragment (0x0A, sequence 0) holding the CRC32 packet (0x09) of
        // the HP request: HP id, length, READ_OBJECTS, sequence number 0, payload; then the CRC
        assertEquals(frame.size - 1, frame[0])
        assertEquals(listOf(0x0A, 0x00, 0x09, 0x00, 0x04, 0x58, 0x00, 0x01, 0x02), frame.subList(1, 10))
        // The 10 bytes checked above and a 4-byte CRC32 make 14. The HP length 4 counts the
        // command, the sequence number and the 2 payload bytes.
        assertEquals(14, frame.size)

        // the answer to sequence number 0: ACK and two bytes, CRC32-wrapped, in one fragment
        val crcPdu = Crc32Packet(Payload(ubyteArrayOf(0x00u, 0x05u, 0x59u, 0x00u, 0x00u, 0xAAu, 0xBBu))).pdu
        val fragment = FragmentPacket(0, moreData = false, payload = Payload(crcPdu)).pdu
        // Sends the FROG start frame in one notification: the size byte, then the whole fragment.
        notify(rxData, fragment.size, *fragment.map { it.toInt() }.toIntArray())

        // One request gets exactly one command back.
        val command = response.await().getOrThrow().single()
        assertEquals(HpCommandType.READ_OBJECTS, command.hpCommandType)
        assertTrue(command.isAck)
        assertEquals(listOf(0xAA, 0xBB), command.payload.data.map { it.toInt() })
    }

    /**
     * Fails every product and info lookup with NoSuchElementException.
     */
    private object NoInfo : InfoAccessPoint {
        override suspend fun getProductVersions(productKey: String): Result<List<String>> =
            Result.failure(NoSuchElementException(productKey))

        override suspend fun getInfoItemString(product: InfoAccessProduct, baseProduct: InfoAccessProduct?, itemKey: String): Result<String> =
            Result.failure(NoSuchElementException(itemKey))
    }

    private companion object {
        /**
         * The Bluetooth standard Client Characteristic Configuration Descriptor, written to switch
         * notifications on.
         */
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
