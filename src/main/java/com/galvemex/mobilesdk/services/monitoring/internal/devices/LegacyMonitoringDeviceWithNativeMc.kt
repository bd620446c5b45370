/*
 * Implements the monitoring device contract on top of a fixed set of devices. Every public
 * operation returns at once after launching a coroutine on a private scope. That coroutine finds
 * the device by serial number and passes it to a helper action object, or passes a "not selected
 * for monitoring" message to a disconnect handler when no device matches. The class exposes its
 * connection manager, logger and the serial-to-interest map, which starts with one null entry per
 * device, to the helpers that receive this instance. Extension helpers convert between monitoring
 * requests and messages on one side and SAM requests and device objects on the other.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.isArray
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.sam.ArraySamReadRequest
import com.galvemex.mobilecore.device.sam.ArraySamWriteRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SamWriteRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamWriteRequest
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionInterest
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial
import com.galvemex.monitoring.MOArrayContext
import com.galvemex.monitoring.MOObjectAccessPriority
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.monitoring.MOReadObjectRequest
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The implementation of the [MonitoringDevice] that is backed by the Native MobileCore
 */
internal class LegacyMonitoringDeviceWithNativeMc(
    private val devices: Set<Device>,
    internal val connectionManager: NativeConnectionManager,
    coroutineDispatcher: CoroutineDispatcher,
    internal val logger: Logger,
) : MonitoringDevice {
    /** Scope in which all device operations are launched */
    private val scope = CoroutineScope(coroutineDispatcher + Job())
    /** Maps the serial number to the [ConnectionInterest] */
    internal val connectionMap: MutableMap<String, ConnectionInterest?> =
        devices.associate<Device, String, ConnectionInterest?> { it.serial to null }.toMutableMap()

    /**
     * @see MonitoringDevice.connectDevice
     */
    override fun connectDevice(
        serialNumber: String,
        onDeviceConnected: (String) -> Unit,
        onDeviceDisconnected: (String, String) -> Unit,
    ) {
        // Each call launches its own coroutine, so two calls for the same serial can overlap; the
        // dispatcher decides which one runs first.
        scope.launch {
            logger.debug(TAG, "connectDevice $serialNumber")
            // Both user callbacks go to the open action, and an unknown serial is reported through
            // onDeviceDisconnected rather than by an exception.
            withDevice(
                serialNumber,
                ConnectDeviceOpenLambda(this@LegacyMonitoringDeviceWithNativeMc, onDeviceConnected, onDeviceDisconnected),
                ConnectDeviceDisconnectedLambda(onDeviceDisconnected, serialNumber)
            )
        }
    }

    /**
     * @see MonitoringDevice.disconnectDevice
     */
    override fun disconnectDevice(
        serialNumber: String,
        onDeviceDisconnected: (String, String) -> Unit,
    ) {
        scope.launch {
            logger.debug(TAG, "disconnectDevice $serialNumber")
            // The release action gets this instance as well as the callback, so it can reach the
            // connection manager and connectionMap that the class exposes.
            withDevice(
                serialNumber,
                DisconnectDeviceReleaseLambda(this@LegacyMonitoringDeviceWithNativeMc, onDeviceDisconnected, serialNumber),
                DisconnectDeviceNotifyLambda(onDeviceDisconnected, serialNumber)
            )
        }
    }

    /**
     * @see MonitoringDevice.readObject
     */
    override fun readObject(
        serialNumber: String,
        requests: List<MOReadObjectRequest>,
        priority: MOObjectAccessPriority,
        onDeviceDisconnected: (String, String) -> Unit,
        results: (ArrayList<MOObjectMessage>) -> Unit,
    ) {
        scope.launch {
            logger.debug(TAG, "readSamObjects $serialNumber $requests")
            // The raw monitoring requests are passed through unchanged, and results receive an
            // ArrayList of messages rather than a read-only List.
            withDevice(
                serialNumber,
                ReadObjectLambda(this@LegacyMonitoringDeviceWithNativeMc, requests, results),
                ReadObjectDisconnectedLambda(onDeviceDisconnected, serialNumber)
            )
        }
    }

    /**
     * @see MonitoringDevice.writeObject
     */
    override fun writeObject(
        serialNumber: String,
        requests: List<MOObjectMessage>,
        onDeviceDisconnected: (String, String) -> Unit,
        error: (Boolean) -> Unit,
    ) {
        scope.launch {
            logger.debug(TAG, "writeSamObjects $serialNumber $requests")
            // Here `this` is the CoroutineScope of the launched coroutine, not the device class,
            // which is passed separately. The helpers are handed over as ::invoke method
            // references.
            withDevice(
                serialNumber,
                WriteObjectDeviceAction(this@LegacyMonitoringDeviceWithNativeMc, requests, this, error)::invoke,
                WriteObjectDisconnectHandler(onDeviceDisconnected, serialNumber)::invoke,
            )
        }
    }

    /**
     * @see MonitoringDevice.readSharedClientData
     */
    override fun readSharedClientData(
        serialNumber: String,
        onDeviceDisconnected: (String, String) -> Unit,
        onFileDataRead: (ByteArray) -> Unit
    ) {
        scope.launch {
            logger.debug(TAG, "readSharedClientData $serialNumber")
            // Unlike the other actions, this one receives neither this instance nor a scope, only
            // the data callback.
            withDevice(
                serialNumber,
                ReadSharedClientDataLambda(onFileDataRead),
                ReadSharedClientDataNotifyLambda(onDeviceDisconnected, serialNumber),
            )
        }
    }

    /**
     * @see MonitoringDevice.writeSharedClientData
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun writeSharedClientData(
        serialNumber: String,
        fileContent: ByteArray,
        onDeviceDisconnected: (String, String) -> Unit,
        error: (Boolean) -> Unit
    ) {
        scope.launch {
            logger.debug(TAG, "writeSharedClientData $serialNumber")
            // The arguments follow the same pattern as writeObject: the launched coroutine's scope
            // and this instance go to the action, and the error callback reports failure as a
            // Boolean.
            withDevice(
                serialNumber,
                WriteSharedClientDataDeviceAction(error, fileContent, this@LegacyMonitoringDeviceWithNativeMc, this)::invoke,
                WriteSharedClientDataDisconnectHandler(onDeviceDisconnected, serialNumber)::invoke
            )
        }
    }

    /**
     * @see MonitoringDevice.startTimer
     */
    override fun startTimer(
        sequenceNumber: Int,
        onTimeElapsed: () -> Unit
    ) {
        scope.launch {
            logger.debug(TAG, "startTimer $sequenceNumber")
            // The sequence number is only logged; every timer waits the same TIMER_DELAY. The
            // callback then runs on the scope's dispatcher, not on the caller's thread.
            delay(TIMER_DELAY)
            onTimeElapsed()
        }
    }

    /**
     * Invokes the passed method if for the provided serial number a
     * device instance exists
     *
     * @param serialNumber The serial number of the device that should
     * be read in from
     * @param actionForDevice The action that should be done on the device
     * @param onDeviceNotFound The action that should be done if a device
     * was not found
     */
    private suspend fun withDevice(
        serialNumber: String,
        actionForDevice: suspend (Device) -> Unit,
        onDeviceNotFound: suspend (String) -> Unit
    ) {
        // If several devices share a serial, the first one in the set's iteration order is used.
        val device = devices.firstOrNull { it.serial == serialNumber }

        // The action returns Unit, which is non-null, so the elvis branch runs only when no device
        // matched and never after an action has run.
        device?.let {
            actionForDevice.invoke(it)
        } ?: onDeviceNotFound("Device($serialNumber) not selected for monitoring")
    }

    /** Converts the requests into SAM read requests, skipping unknown object ids */
    internal fun List<MOReadObjectRequest>.toSamReadRequests(): List<SamReadRequest> =
        mapNotNull { request ->
            try {
                // The NoSuchElementException catch below treats an id that createFrom cannot
                // resolve as unknown.
                val id = DeviceObjectId.createFrom(request.objectId)
                when {
                    id.isSingular() -> SingularSamReadRequest(id)
                    // Offset and count are narrowed with toUShort, so values outside 0..65535
                    // wrap: 65536 becomes 0 and -1 becomes 65535.
                    id.isArray() -> ArraySamReadRequest(
                        id,
                        request.context.startOffset.toUShort(),
                        request.context.count.toUShort()
                    )
                    else -> null
                }
            } catch (e: NoSuchElementException) {
                // Dropped requests shorten the result, so output positions cannot be matched to
                // input positions.
                null
            }
        }

    /** Converts the messages into SAM write requests, skipping unknown or mismatching objects */
    internal fun List<MOObjectMessage>.toSamWriteRequests(): List<SamWriteRequest> =
        mapNotNull { message ->
            try {
                // The id is resolved once here to pick the request kind, and again inside the
                // conversion helpers to deserialize.
                val id = DeviceObjectId.createFrom(message.objectId)
                when {
                    // If the deserialized object is not of the expected kind, the cast in the
                    // helper throws a ClassCastException, which the handler below turns into a
                    // skipped message.
                    id.isSingular() -> SingularSamWriteRequest(message.toSingularObject())
                    id.isArray() -> ArraySamWriteRequest(message.toArrayObject())
                    else -> null
                }
            } catch (e: NoSuchElementException) {
                null
            } catch (e: ClassCastException) {
                null
            }
        }

    /**
     * The payload is copied into a boxed array for deserialize. A payload whose id is not singular
     * fails this cast, which toSamWriteRequests catches.
     */
    private fun MOObjectMessage.toSingularObject(): SingularDeviceObject =
        DeviceObjectId.createFrom(objectId)
            .deserialize(serializedObjectPayload.toTypedArray()) as SingularDeviceObject

    /**
     * The array context becomes the element selector used for deserializing, so the payload must
     * hold exactly the elements that the context describes.
     */
    private fun MOObjectMessage.toArrayObject(): ArrayDeviceObject<*> =
        DeviceObjectId.createFrom(objectId)
            .deserialize(serializedObjectPayload.toTypedArray(), context.toElementSelector()) as ArrayDeviceObject<*>

    /**
     * Count is passed before startOffset, the opposite of MOArrayContext(offset, count) below.
     * Both are positional, so swapping them would still compile.
     */
    private fun MOArrayContext.toElementSelector(): ElementSelector =
        ElementSelector(count, startOffset)

    /**
     * The fields are read by name, so a context of offset 4 and count 2 turns into
     * ElementSelector(2, 4) and back into MOArrayContext(4, 2).
     */
    private fun ElementSelector.toMOArrayContext(): MOArrayContext =
        MOArrayContext(offset, count)

    /** Converts the device objects into monitoring messages, skipping objects that are neither singular nor array */
    internal fun List<DeviceObject>.toMOObjectMessages(): ArrayList<MOObjectMessage> =
        ArrayList(
            mapNotNull { deviceObject ->
                if (deviceObject.id.isSingular()) {
                    // A singular object carries a null array context.
                    MOObjectMessage(deviceObject.id.value, null, deviceObject.serialize().toByteArray())
                } else if (deviceObject.id.isArray()) {
                    val value = deviceObject.id.value
                    // The cast is not caught here, so an array id on an object that is not an
                    // ArrayDeviceObject throws out of the whole conversion instead of being
                    // skipped.
                    val context = (deviceObject as ArrayDeviceObject<*>).selector.toMOArrayContext()
                    MOObjectMessage(value, context, deviceObject.serialize().toByteArray())
                } else {
                    null
                }
            }
        )

    /**
     * TIMER_DELAY is given in milliseconds, as delay expects.
     */
    companion object {
        /** The time that a timer takes until it calls back */
        private const val TIMER_DELAY = 200L
    }

}
