/*
 * Drives DeviceManager from a fake device whose connection state flow the test sets by hand. The
 * fake's phone ear side read blocks until the test releases it. The manager runs on a
 * HandlerThread whose handler also serves as its coroutine dispatcher, and storage goes to an
 * in-memory Room database. The test connects the device, waits for the read to start, registers an
 * observer on the handler thread, disconnects, and only then lets the read finish. It checks that
 * the disconnect is reported and that the device ends in the manager's disconnected list.
 */
package com.galvemex.health.device

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import androidx.room.Room
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.component.SharedPreferencesProvider
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.transaction.TransactionExecutorImpl
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.CrosIdentification
import com.galvemex.health.device.model.Device
import com.galvemex.health.device.model.DeviceContext
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.model.DeviceProduct
import com.galvemex.health.device.samaccess.SamAccess
import com.galvemex.health.device.samaccess.SamAccessPriority
import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamWriteRequest
import com.galvemex.health.features.DeviceObjectsHelper
import com.galvemex.health.features.SupportedObjectsExtractor
import com.galvemex.health.model.Side
import com.galvemex.health.storage.DataStorageImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The connection state the manager keeps for a device, as the device's own state flow drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceManagerTest {

    /**
     * Started on construction so its looper exists when the handler is made; it is stopped in
     * tearDown.
     */
    private val thread = HandlerThread("device-manager-test").apply { start() }
    /**
     * Each test instance gets its own empty in-memory database; main-thread queries are allowed,
     * so storage calls need not move off the calling thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HealthDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        // quitSafely lets messages already due run before the looper stops.
        thread.quitSafely()
        db.close()
    }

    @Test
    fun aDeviceThatDisconnectsWhileItsPhoneEarIsReadStaysDisconnected() {
        // Opened by the fake read, so the test knows the manager is reading the phone ear side
        // before it changes the connection state.
        val readStarted = CountDownLatch(1)
        // Holds the fake read suspended until the test completes it after the disconnect.
        val phoneEarRead = CompletableDeferred<Unit>()
        val device = object : Device {
            override val descriptor = MutableStateFlow(
                DeviceDescriptor("SN-1", Side.LEFT, DeviceProduct("SimProduct", "1.0", "1.0"), CrosIdentification.NO_CROS)
            )
            // Starts DISCONNECTED; the test later sets CONNECTED, which is the change the manager
            // reacts to.
            override val connectionState = MutableStateFlow(DeviceConnectionState.DISCONNECTED)
            override val context = MutableStateFlow(DeviceContext(UUID.randomUUID()))
            override val samAccess = object : SamAccess {
                override suspend fun readObject(samReadRequest: SamReadRequest, priority: SamAccessPriority): Result<DeviceObject> {
                    readStarted.countDown()
                    // The manager's read suspends here and returns nothing until phoneEarRead is
                    // completed.
                    phoneEarRead.await()
                    return Result.success(object : SingularDeviceObject {
                        override val id = DeviceObjectId.PHONE_EAR_SIDE
                        override val content = PhoneEarSide(true)
                    })
                }
                override suspend fun readObjects(samReadRequests: List<SamReadRequest>, priority: SamAccessPriority) =
                    Result.success(samReadRequests.map { readObject(it, priority).getOrThrow() })
                override suspend fun writeObject(samWriteRequest: SamWriteRequest) = Result.success(Unit)
                override suspend fun writeObjects(samWriteRequests: List<SamWriteRequest>) = Result.success(Unit)
                // No subscription emits, so values reach the manager only through reads.
                override suspend fun subscribeToObject(deviceObjectId: DeviceObjectId): Flow<DeviceObject> = emptyFlow()
            }
        }
        // Reports the phone ear side as supported for any product and version, so the manager has
        // that object to read once connected.
        val phoneEarSupported = object : SupportedObjectsExtractor {
            override fun extractForProductVersion(productKey: String, productVersion: String, baseProductVersion: String?) =
                listOf(DeviceObjectId.PHONE_EAR_SIDE)
            override fun extractForLatestProductVersion(productKey: String, baseProductVersion: String?) = listOf(DeviceObjectId.PHONE_EAR_SIDE)
        }
        // One handler serves both for posted messages and as the coroutine dispatcher, so the
        // manager's work and the observer registration run in turn on one thread.
        val handler = Handler(thread.looper)
        val dataStorage = DataStorageImpl(
            SharedPreferencesProvider.getSettingsSharedPreferences(RuntimeEnvironment.getApplication()), db, TransactionExecutorImpl(db)
        )
        // Job() is the parent of the manager's coroutines, and the test never cancels it.
        val manager = DeviceManager(
            handler, handler.asCoroutineDispatcher() + Job(), setOf(HCHealthDevice(device)), dataStorage,
            DeviceObjectsHelper(phoneEarSupported)
        )
        val connected = CountDownLatch(1)
        val disconnected = CountDownLatch(1)

        // The device connects, and drops the link again while its phone ear side is being read.
        device.connectionState.value = DeviceConnectionState.CONNECTED
        // Waits until the read is under way; a false result after 10 s fails the test.
        assertTrue(readStarted.await(10, TimeUnit.SECONDS))
        // Posting the registration orders it with the manager's own work on the handler thread.
        handler.post {
            manager.registerObserver(object : DeviceConnectionObserver {
                override fun onConnected(device: HCHealthDevice) = connected.countDown()
                override fun onDisconnected(device: HCHealthDevice) = disconnected.countDown()
            })
        }
        // The disconnect arrives while the read is still suspended.
        device.connectionState.value = DeviceConnectionState.DISCONNECTED
        // The disconnect must be reported before the read is released.
        assertTrue(disconnected.await(10, TimeUnit.SECONDS))
        phoneEarRead.complete(Unit)
        // The observer still gets onConnected once the read returns, even though the device has
        // already dropped.
        assertTrue(connected.await(10, TimeUnit.SECONDS))

        // Despite that late onConnected, the manager lists SN-1 as disconnected, which is the
        // state the test name asks for.
        assertEquals(listOf("SN-1"), manager.getDisconnectedDevices().map { it.serialNumber })
    }
}
