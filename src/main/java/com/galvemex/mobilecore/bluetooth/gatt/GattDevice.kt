/*
 * Exposes one Bluetooth LE peripheral's GATT connection as suspend calls that return Result. Each
 * operation subscribes to the callback's shared event flow, starts the platform request inside
 * onSubscription, then suspends until the first matching reply event. Doing it in that order means
 * the reply cannot arrive before anyone is listening. connectDevice sets the bluetoothGatt handle,
 * and disconnect clears it. Any other call made while the handle is null hits requireGatt and
 * throws GattConnectionNotInitialisedError.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context

import com.galvemex.mobilecore.MobileCoreLib
import com.galvemex.mobilecore.bluetooth.BluetoothLoggerFactory
import com.galvemex.mobilecore.utils.AndroidConstantsProvider
import com.galvemex.mobilecore.utils.AndroidVersionCheckers

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first

/**
 * The scope and device are supplied per instance through an assisted factory, and the rest is
 * injected. When bluetoothManager is null, reconnect cannot check the existing link and always
 * calls connect.
 */
class GattDevice @AssistedInject internal constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val originalBluetoothDevice: BluetoothDevice,
    private val context: Context,
    private val mobileCoreLib: MobileCoreLib,
    private val bluetoothManager: BluetoothManager?,
    watchGattCallbackFactory: WatchGattCallbackFactory,
    bluetoothLoggerFactory: BluetoothLoggerFactory
) {
    /**
     * Null until connectDevice succeeds, and set back to null after close in disconnect; connect
     * uses it to choose between a new connection and a reconnect.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    private val logger = bluetoothLoggerFactory.create(originalBluetoothDevice)

    /**
     * This callback is handed to connectGatt, and its events flow is where every operation below
     * reads its reply.
     */
    private val watchGattCallback = watchGattCallbackFactory.create(scope, logger)

    /**
     * Starts at the GATT default of 23 and changes only when requestMtu gets a successful
     * MtuChanged, for example 247 if the peer grants that.
     */
    var mtu = GATT_MIN_MTU_SIZE
        private set

    /**
     * Once connected, the device held by the GATT handle is used in place of the one passed in.
     */
    val device: BluetoothDevice
        get() = bluetoothGatt?.device ?: originalBluetoothDevice

    private val events = watchGattCallback.events

    /**
     * Maps each ConnectionStateChanged to a GattConnectionStates value. retryWhen always returns
     * true, so after any upstream error the flow is collected again. Eager sharing starts
     * collecting when the object is built and reports DISCONNECTED until the first event arrives.
     */
    val connectionState = events
        .filterIsInstance<ConnectionStateChanged>()
        .map { GattConnectionStates.from(it.newState) }
        .retryWhen { _, _ -> true }
        .stateIn(scope, SharingStarted.Eagerly, GattConnectionStates.STATE_DISCONNECTED)

    /**
     * The first call opens a new connection; once a handle exists, later calls reuse it.
     */
    suspend fun connect(): Result<Unit> = if (bluetoothGatt == null) connectDevice() else reconnect()

    /**
     * Opens the link with autoConnect false, LE transport and the 1M PHY, with callbacks on
     * mobileCoreLib.gattHandler. The wait ends at the first event that reports CONNECTED or any
     * non-success status.
     */
    private suspend fun connectDevice(): Result<Unit> = events
        .onSubscription {
            // This triggers the connection
            // Connection failures are reported via ConnectionStateChanged events
            device.connectGatt(context, false, watchGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK, mobileCoreLib.gattHandler)
        }
        .waitForEvent<ConnectionStateChanged> { it.newState == GattConnectionStates.STATE_CONNECTED.value || it.status != BluetoothGatt.GATT_SUCCESS }
        .run {
            // Inside run the event is the receiver, so the qualifier targets the field, while the
            // right-hand side is the handle carried by the event. A success status here implies
            // CONNECTED, because the wait only ends on that state or on a failure.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                this@GattDevice.bluetoothGatt = bluetoothGatt
                Result.success(Unit)
            } else {
                // On failure the handle is closed and the field stays null, so the next connect
                // opens a fresh connection again.
                bluetoothGatt?.close()
                Result.failure(GattActionError(status))
            }
        }

    private suspend fun reconnect(): Result<Unit> {
        // If the manager already reports the GATT link as connected, success is returned without
        // calling connect. With a null manager the comparison is false.
        if (bluetoothManager?.getConnectionState(device, BluetoothProfile.GATT) == GattConnectionStates.STATE_CONNECTED.value) {
            return Result.success(Unit)
        }

        // Reconnect using the existing BluetoothGatt
        return events
            .onSubscription { requireGatt().connect() }
            .waitForEvent<ConnectionStateChanged> { it.newState == GattConnectionStates.STATE_CONNECTED.value || it.status != BluetoothGatt.GATT_SUCCESS }
            .run {
                // Uses the same ending condition as connectDevice; the stored handle is kept on
                // both success and failure.
                if (status == BluetoothGatt.GATT_SUCCESS) Result.success(Unit)
                else Result.failure(GattActionError(status))
            }
    }

    suspend fun disconnect(): Result<Unit> {
        // Already disconnected: nothing to do
        if (connectionState.value == GattConnectionStates.STATE_DISCONNECTED) {
            // Judged by the state flow alone; any stored handle is kept, so a later connect goes
            // through reconnect.
            return Result.success(Unit)
        }

        val gatt: BluetoothGatt
        try {
            gatt = requireGatt()
            logger.logDisconnectingDevice()
            // Trigger disconnection within timeout and then close
            withTimeoutOrNull(1000) {
                events
                    .onSubscription { gatt.disconnect() }
                    .waitForEvent<ConnectionStateChanged> { it.newState == GattConnectionStates.STATE_DISCONNECTED.value }
            }
        } catch (e: GattConnectionNotInitialisedError) {
            return Result.failure(GattConnectionNotInitialisedError)
        }

        try {
            // Closing releases the handle, and clearing the field sends the next connect through
            // connectDevice.
            gatt.close()
            bluetoothGatt = null
            return Result.success(Unit)
        } catch (e: GattConnectionNotInitialisedError) {
            return Result.failure(GattConnectionNotInitialisedError)
        }
    }

    suspend fun discoverServices(): Result<Unit> = try {
        events
            .onSubscription {
                // A false return means the request never started; throwing here ends the wait
                // before any event is awaited.
                if (!requireGatt().discoverServices()) {
                    throw GattActionNotInitiatedError
                }
            }
            .waitForEvent<ServicesDiscovered>()
            .run {
                // Only the status of ServicesDiscovered decides the result; the services are read
                // later through getService.
                if (status == BluetoothGatt.GATT_SUCCESS) Result.success(Unit)
                else Result.failure(GattActionError(status))
            }
    } catch (e: GattError) {
        Result.failure(e)
    }

    suspend fun registerForNotifications(gattCharacteristicUuid: GattCharacteristicUuid): Result<Flow<UByteArray>> =
        try {
            // Prepare and enable characteristic notifications via descriptor
            val characteristic = getCharacteristic(gattCharacteristicUuid)
                .getOrThrow()

            // If a characteristic supports both, indication is chosen over notification.
            val changeNotificationValue = when {
                characteristic.isIndicatable() -> AndroidConstantsProvider.ENABLE_INDICATION_VALUE
                characteristic.isNotifiable() -> AndroidConstantsProvider.ENABLE_NOTIFICATION_VALUE
                else -> throw GattNotificationCharacteristicNotSupportedError(gattCharacteristicUuid)
            }

            // The descriptor is looked up by cccdDescriptorUuid; if it is missing, the error is
            // logged and returned with the characteristic's descriptor list.
            val descriptor = characteristic.getDescriptor(cccdDescriptorUuid)
                ?: return Result.failure(
                    GattNotificationDescriptorNonExistentError(
                        gattCharacteristicUuid,
                        characteristic.descriptors
                    ).also { logger.logFailure(it) }
                )

            // Local notification delivery is switched on before the descriptor write asks the peer
            // to send. On success the result holds a flow of this characteristic's changed values.
            val setNotificationFlag = requireGatt().setCharacteristicNotification(characteristic, true)
            if (!setNotificationFlag) {
                GattNotificationCharacteristicEnablingError(gattCharacteristicUuid)
                    .let { Result.failure(it) }
            } else {
                writeDescriptor(descriptor, changeNotificationValue)
                    .onSuccess { logger.logRegisterForNotificationsWithDescriptorSuccess(gattCharacteristicUuid) }
                    .map { characteristic.provideNotificationsFlow() }
            }
        } catch (e: GattError) {
            Result.failure(e)
        }

    /**
     * Waits for DescriptorWritten on the same descriptor object, so writes to other descriptors do
     * not end the wait.
     */
    private suspend fun writeDescriptor(descriptor: BluetoothGattDescriptor, payload: ByteArray): Result<Unit> =
        try {
            events
                .onSubscription {
                    if (!writeDescriptorPayload(descriptor, payload)) {
                        throw GattActionNotInitiatedError
                    }
                }
                .waitForEvent<DescriptorWritten> { it.descriptor == descriptor }
                .run {
                    if (status == BluetoothGatt.GATT_SUCCESS) Result.success(Unit)
                    else Result.failure(GattActionError(status))
                }
        } catch (e: GattError) {
            Result.failure(e)
        }

    /**
     * Keeps only changed-events for this characteristic object and converts each value to
     * UByteArray.
     */
    private fun BluetoothGattCharacteristic.provideNotificationsFlow() = watchGattCallback
        .characteristicChangedEvents
        .filter { it.characteristic == this@provideNotificationsFlow }
        .map { it.value.asUByteArray() }

    suspend fun unregisterNotifications(gattCharacteristicUuid: GattCharacteristicUuid): Result<Unit> = try {
        val characteristic = getCharacteristic(gattCharacteristicUuid)
            .getOrThrow()

        val descriptor = characteristic.getDescriptor(cccdDescriptorUuid)
            ?: return Result.failure(
                GattNotificationDescriptorNonExistentError(
                    gattCharacteristicUuid,
                    characteristic.descriptors
                ).also { logger.logFailure(it) }
            )

        // If setCharacteristicNotification returns false, takeIf yields null and the elvis returns
        // the same enabling error that registration uses.
        characteristic
            .takeIf { requireGatt().setCharacteristicNotification(it, false) }
            ?.let { writeDescriptor(descriptor, AndroidConstantsProvider.DISABLE_NOTIFICATION_VALUE) }
            ?: Result.failure(GattNotificationCharacteristicEnablingError(gattCharacteristicUuid))
    } catch (e: GattError) {
        Result.failure(e)
    }

    suspend fun writeCharacteristic(
        gattCharacteristicUuid: GattCharacteristicUuid,
        payload: UByteArray
    ): Result<Unit> = try {
        // A characteristic that supports both write properties is written with response; one with
        // neither fails as GATT_WRITE_NOT_PERMITTED.
        getCharacteristic(gattCharacteristicUuid)
            .getOrThrow()
            .let { characteristic ->
                val writeMode = characteristic.getPreferredWriteTypeSupported()
                    ?: throw GattActionError(GattActionErrorCode.GATT_WRITE_NOT_PERMITTED)

                events
                    .onSubscription {
                        val result = writeCharacteristicPayload(characteristic, payload, writeMode)
                        if (!result) {
                            throw GattActionNotInitiatedError
                        }
                        // Logging runs only after the write was accepted for sending.
                        logger.logCharacteristicWritten(gattCharacteristicUuid, payload)
                    }
                    .waitForEvent<CharacteristicWritten> { it.characteristic == characteristic }
                    .run {
                        if (status == BluetoothGatt.GATT_SUCCESS) Result.success(Unit)
                        else Result.failure(GattActionError(status))
                    }
            }
    } catch (e: GattError) {
        Result.failure(e)
    }

    /**
     * On Android 13 and later the overload taking the bytes returns a status code, compared with
     * SUCCESS. Earlier versions set value and writeType on the characteristic object and use the
     * boolean overload.
     */
    private fun writeCharacteristicPayload(characteristic: BluetoothGattCharacteristic, payload: UByteArray, writeMode: Int) =
        if (AndroidVersionCheckers.isAtLeastAndroid13()) requireGatt()
            .writeCharacteristic(characteristic, payload.toByteArray(), writeMode) == BluetoothStatusCodes.SUCCESS
        else {
            characteristic.value = payload.toByteArray()
            characteristic.writeType = writeMode

            requireGatt().writeCharacteristic(characteristic)
        }

    suspend fun readCharacteristic(gattCharacteristicUuid: GattCharacteristicUuid): Result<UByteArray> = try {
        // getOrElse returns the lookup failure directly instead of rethrowing it.
        getCharacteristic(gattCharacteristicUuid)
            .getOrElse { return Result.failure(it) }
            .let { characteristic ->
                if (!characteristic.isReadable()) throw GattActionError(GattActionErrorCode.GATT_READ_NOT_PERMITTED)

                events
                    .onSubscription {
                        if (!requireGatt().readCharacteristic(characteristic)) {
                            throw GattActionNotInitiatedError
                        }
                    }
                    .waitForEvent<CharacteristicRead> { it.characteristic == characteristic }
                    .also { if (it.status == BluetoothGatt.GATT_SUCCESS) return Result.success(it.value.copyOf().asUByteArray()) }
                    .run { Result.failure(GattActionError(status)) }
            }
    } catch (e: GattError) {
        Result.failure(e)
    }

    /**
     * By default it asks for 517, the largest ATT MTU. The result is the stored mtu, which is only
     * set from a successful MtuChanged.
     */
    suspend fun requestMtu(mtu: Int = GATT_MAX_MTU_SIZE): Result<Int> = try {
        events
            .onSubscription {
                if (!requireGatt().requestMtu(mtu)) {
                    throw GattActionNotInitiatedError
                }
            }
            .waitForEvent<MtuChanged>()
            .also { if (it.status == BluetoothGatt.GATT_SUCCESS) this.mtu = it.mtu }
            .run {
                if (status == BluetoothGatt.GATT_SUCCESS) Result.success(this.mtu)
                else Result.failure(GattActionError(status))
            }
    } catch (e: GattError) {
        Result.failure(e)
    }

    /**
     * This call has no catch, so a missing handle escapes as a thrown
     * GattConnectionNotInitialisedError. The PHY returned is the one reported in PhyUpdate, not
     * the one requested.
     */
    suspend fun requestPreferredPhy(phyValue: PhyValue, phyOptions: Int): Result<PhyValue> = events
        .onSubscription { requireGatt().setPreferredPhy(phyValue.tx, phyValue.rx, phyOptions) }
        .waitForEvent<PhyUpdate>()
        .run {
            if (status == BluetoothGatt.GATT_SUCCESS) Result.success(this.phyValue)
            else Result.failure(GattActionError(status))
        }

    suspend fun readRssi(): Result<Int> = try {
        events
            .onSubscription {
                if (!requireGatt().readRemoteRssi()) {
                    throw GattActionNotInitiatedError
                }
            }
            .waitForEvent<RssiRead>()
            .run {
                // The reported rssi is passed through as is.
                if (status == BluetoothGatt.GATT_SUCCESS) Result.success(rssi)
                else Result.failure(GattActionError(status))
            }
    } catch (e: GattError) {
        Result.failure(e)
    }

    /**
     * The service lookup's failure passes through unchanged. mapCatching turns a missing
     * characteristic into a failed Result.
     */
    private fun getCharacteristic(gattCharacteristicUuid: GattCharacteristicUuid): Result<BluetoothGattCharacteristic> = getService(gattCharacteristicUuid.serviceUuid)
        .mapCatching { gattService ->
            gattService.getCharacteristic(gattCharacteristicUuid.uuid)
                ?: throw GattCharacteristicNotFoundError(gattCharacteristicUuid)
        }

    /**
     * requireGatt runs outside any Result wrapper, so a missing handle throws instead of returning
     * a failure.
     */
    private fun getService(uuid: UUID): Result<BluetoothGattService> = requireGatt().getService(uuid)
        ?.let { Result.success(it) }
        ?: Result.failure(GattServiceNotFoundError(uuid))

    private fun requireGatt() = bluetoothGatt ?: throw GattConnectionNotInitialisedError

    /**
     * Same version split as writeCharacteristicPayload, applied to descriptors.
     */
    private fun writeDescriptorPayload(descriptor: BluetoothGattDescriptor, payload: ByteArray) =
        if (AndroidVersionCheckers.isAtLeastAndroid13()) {
            requireGatt().writeDescriptor(descriptor, payload) == BluetoothStatusCodes.SUCCESS
        } else {
            descriptor.value = payload
            requireGatt().writeDescriptor(descriptor)
        }

    private companion object {
        const val GATT_MAX_MTU_SIZE = 517
        const val GATT_MIN_MTU_SIZE = 23
    }
}

/**
 * Filters events by the reified type and returns the first that passes customCheck, or simply the
 * first of that type when no check is given. first stops collecting once it has a match.
 */
internal suspend inline fun <reified T> Flow<GattEvent>.waitForEvent(
    noinline customCheck: ((T) -> Boolean)? = null
): T =
    filterIsInstance<T>().first { customCheck == null || customCheck(it) }

internal fun BluetoothGattCharacteristic.isReadable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_READ)

private fun BluetoothGattCharacteristic.isWritable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_WRITE)

private fun BluetoothGattCharacteristic.isWritableWithoutResponse(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)

/**
 * Writing with response is preferred; null means neither write property is set.
 */
internal fun BluetoothGattCharacteristic.getPreferredWriteTypeSupported(): Int? = when {
    isWritable() -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    isWritableWithoutResponse() -> BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    else -> null
}

internal fun BluetoothGattCharacteristic.isNotifiable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY)

internal fun BluetoothGattCharacteristic.isIndicatable(): Boolean =
    containsProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE)

/**
 * A bitmask test, because the infix and binds tighter than !=. For example, with properties 0x0A
 * (READ 0x02 and WRITE 0x08), PROPERTY_READ gives 0x02, so the result is true.
 */
private fun BluetoothGattCharacteristic.containsProperty(property: Int): Boolean =
    properties and property != 0
