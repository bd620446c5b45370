/*
 * Adapts a paired device's MobileCore Device to the FirmwareUpdateDevice interface. Each HP
 * command, NVM memory read or write, object (SAM) read or write, file read, connection request and
 * reboot becomes a call on mcDevice, and any failure reason is wrapped in a Result, mostly as
 * FirmwareUpdateError.Generic carrying the serial number. Callback-style MobileCore APIs are
 * turned into suspend functions, either with suspendCoroutine or with a callbackFlow whose first
 * emitted value is returned. The connection handle and the connectionState flow are shared state:
 * requestConnection's observer sets them, and releaseConnection or a disconnect resets them to the
 * sentinel handle and DISCONNECTED.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.HpRequest
import com.galvemex.mobilecore.MemoryBuffer
import com.galvemex.mobilecore.MemoryReader
import com.galvemex.mobilecore.MemoryType
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.services.common.PairedDevice

import java.util.UUID

import kotlin.UByteArray
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalStdlibApi::class)
internal class LegacyFirmwareUpdateDevice(private val device: PairedDevice) : FirmwareUpdateDevice {
    companion object {
        /**
         * Sentinel meaning no connection is held; releaseConnection skips the MobileCore release
         * call while the handle equals it.
         */
        private const val INVALID_CONNECTION_HANDLE = -1
    }

    /**
     * Construction throws IllegalArgumentException when the paired device has no MobileCore
     * device, so every member can use mcDevice without null checks.
     */
    private val mcDevice: Device = device.mcDevice ?: throw IllegalArgumentException("Legacy MobileCore Device should not be null")

    /**
     * Starts DISCONNECTED; only onConnected sets CONNECTED, and only releaseConnection and
     * onDisconnected set it back.
     */
    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    override val connectionState: StateFlow<ConnectionState> = _connectionState

    /**
     * Read on each access and put into every FirmwareUpdateError so a failure names the device it
     * came from.
     */
    internal val serialNumber: String
        get() = mcDevice.descriptor.serialNumber

    override val contextId: UUID
        get() = device.contextId.value

    /**
     * During a request this is assigned twice: first with the value returned by
     * mcDevice.requestConnection, then with the clientHandle passed to onConnected.
     */
    private var connectionHandle: Int = INVALID_CONNECTION_HANDLE

    /**
     * A new descriptor wrapper is built on every read of this property.
     */
    override val descriptor: Descriptor
        get() = LegacyFirmwareUpdateDeviceDescriptor(mcDevice)

    /**
     * Sends a single HP request with an empty payload and returns the payload of the first
     * response.
     */
    override suspend fun readHp(command: HPReadCommandId): Result<UByteArray> {
        val hpRequest = HpRequest(command.value, UByteArray(0), 124.toUByte())

        val hpResponses = mcDevice.sendHpRequests(listOf(hpRequest))

        // The order of checks decides the result: a transport failure reason wins even if
        // responses arrived; otherwise the first response must be acknowledged; with no response
        // at all the call fails.
        return hpResponses.communicationFailureReason?.let {
            Result.failure(FirmwareUpdateError.Generic(it.name, serialNumber))
        } ?: hpResponses.hpResponses.firstOrNull()?.let {
            // The acknowledgement is judged by its enum name, so any value not named ACK gives a
            // failure that reports the ack and the command id.
            if (it.ack.name == "ACK") {
                Result.success(it.payload)
            } else {
                Result.failure(FirmwareUpdateError.Generic("Invalid acknowledgement: ${it.ack} received for HP Command: ${it.hpCommandId.toUByte()}", serialNumber))
            }
        } ?: Result.failure(FirmwareUpdateError.Generic("HP read returns no response when one is expected.", serialNumber))
    }

    @ExperimentalUnsignedTypes
    override suspend fun writeHp(
        command: HPWriteCommandId,
        data: ByteArray,
    ): Result<Unit> {
        // Same resolution as readHp, but the signed payload is converted to unsigned bytes and a
        // successful response yields Unit, discarding any response payload.
        val hpRequest = HpRequest(command.value, data.toUByteArray(), 0.toUByte())

        val hpResponses = mcDevice.sendHpRequests(listOf(hpRequest))

        return hpResponses.communicationFailureReason?.let {
            Result.failure(FirmwareUpdateError.Generic(it.name, serialNumber))
        } ?: hpResponses.hpResponses.firstOrNull()?.let {
            if (it.ack.name == "ACK") {
                Result.success(Unit)
            } else {
                Result.failure(FirmwareUpdateError.Generic("Invalid acknowledgement: ${it.ack} received for HP Command: ${it.hpCommandId.toUByte()}", serialNumber))
            }
        } ?: Result.failure(FirmwareUpdateError.Generic("HP read returns no response when one is expected.", serialNumber))
    }

    /**
     * Each ReadMemoryRequest maps one-to-one to an NVM read request; a null result from readMemory
     * counts as failure, and the blobs come back in the order of memory.data.
     */
    override suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>> {
        val mapped = requests.map { MemoryReader.MemoryReadRequest(it.address, it.length) }
        val memory = mcDevice.readMemory(MemoryType.NVM, mapped)
            ?: return Result.failure(FirmwareUpdateError.Generic("Memory read returns no result when one is expected.", serialNumber))

        return memory.communicationFailureReason?.let {
            Result.failure(FirmwareUpdateError.Generic(it.name, serialNumber))
        } ?: Result.success(memory.data.map { MemoryBlob(it.address, it.data) })
    }

    /**
     * Suspends until the MobileCore write callback fires: a null error resumes with success,
     * otherwise the error's name becomes the failure message. The continuation must be resumed
     * once only, since suspendCoroutine throws on a second resume.
     */
    override suspend fun writeMemory(requests: List<MemoryBlob>): Result<Unit> {
        val mapped = requests.map { MemoryBuffer(it.address, it.data.toUByteArray()) }
        return suspendCoroutine { continuation ->
            mcDevice.writeMemory(MemoryType.NVM, mapped) { maybeError ->
                maybeError?.let { continuation.resume(Result.failure(FirmwareUpdateError.Generic(maybeError.name, serialNumber))) }
                    ?: continuation.resume(Result.success(Unit))
            }
        }
    }

    @ExperimentalUnsignedTypes
    override suspend fun readSam(deviceObjectId: DeviceObjectId): Result<DeviceObject> {
        // Only the first response object is decoded, with the deserializer chosen by
        // deviceObjectId; any further responses are ignored.
        val objectRequest = ObjectRequest(ObjectId(deviceObjectId.value), null)

        return suspendCoroutine { continuation ->
            mcDevice.readAsync(
                listOf(objectRequest),
                ObjectAccessPriority.HighPriority,
            ) { readObjectsResponse ->

                readObjectsResponse.communicationFailureReason?.let {
                    continuation.resume(Result.failure(FirmwareUpdateError.Generic(it.name, serialNumber)))
                } ?: readObjectsResponse.response.firstOrNull()?.let {
                    // The unsigned content is boxed into a typed array because that is the form
                    // deserialize takes.
                    continuation.resume(Result.success(deviceObjectId.deserialize(it.content.content.toTypedArray())))
                } ?: run {
                    continuation.resume(Result.failure(FirmwareUpdateError.Generic("SAM read returns no response when one is expected.", serialNumber)))
                }
            }
        }
    }

    /**
     * Array objects get an ArrayContext starting at index 0 and spanning their whole content, so a
     * five-element array gives ArrayContext(0, 5); all other objects get a null context.
     */
    override suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit> {
        val messages =
            deviceObjects
                .map {
                    ObjectMessage(
                        ObjectId(it.id.value),
                        (it as? ArrayDeviceObject<*>)?.let { arrayObject ->
                            ArrayContext(0, arrayObject.content.size)
                        },
                        ObjectPayload(it.serialize().toByteArray()),
                    )
                }.takeIf { it.isNotEmpty() }

        // An empty input list gives null messages, so success is returned without calling write; a
        // non-null failure from write becomes a plain Exception carrying its name.
        return messages?.let { msgs ->
            mcDevice.write(msgs)?.let { failureReason ->
                Result.failure(Exception(failureReason.name))
            } ?: Result.success(Unit)
        } ?: Result.success(Unit)
    }

    /**
     * The file bytes are copied before being viewed as unsigned, so the returned array does not
     * share storage with fileData.
     */
    override suspend fun readFile(id: Int): Result<UByteArray> {
        val (fileData, failureReason) = mcDevice.readFile(id)
        return failureReason?.let {
            Result.failure(FirmwareUpdateError.Generic(it.name, serialNumber))
        } ?: Result.success(fileData.copyOf().asUByteArray())
    }

    /**
     * Registers an observer and returns whichever Result the observer sends first. first() cancels
     * the flow after that value, and a later trySend on the closed channel returns a failed result
     * instead of throwing, so later callbacks only update the handle and the state.
     */
    override suspend fun requestConnection(
        connectionBootLevel: ConnectionBootLevel,
        isExclusive: Boolean,
    ): Result<Unit> =
        callbackFlow<Result<Unit>> {
            connectionHandle =
                mcDevice.requestConnection(
                    getOpenOptions(connectionBootLevel, isExclusive),
                    object : ConnectionManager.ConnectionObserver {
                        override fun onConnecting(
                            device: Device,
                            clientHandle: Int,
                        ) {
                            // Do nothing
                        }

                        override fun onConnected(
                            device: Device,
                            clientHandle: Int,
                        ) {
                            // The state is set before trySend, so a caller resuming with success
                            // already sees CONNECTED.
                            _connectionState.value = ConnectionState.CONNECTED
                            connectionHandle = clientHandle
                            trySend(Result.success(Unit))
                        }

                        override fun onConnectionFailed(
                            device: Device,
                            clientHandle: Int,
                            reason: ConnectionFailureReason,
                        ) {
                            // Releases using the stored handle, then resets it to the sentinel and
                            // emits a ConnectionFailure mapped from the MobileCore reason.
                            device.releaseConnection(connectionHandle, 0)
                            connectionHandle = INVALID_CONNECTION_HANDLE
                            trySend(
                                Result.failure(FirmwareUpdateError.ConnectionFailure(reason.toConnectionFailureReason(), serialNumber)),
                            )
                        }

                        override fun onDisconnecting(
                            device: Device,
                            clientHandle: Int,
                        ) {
                            // Do nothing
                        }

                        override fun onDisconnected(
                            device: Device,
                            clientHandle: Int,
                            reason: DisconnectReason,
                        ) {
                            // A disconnect after a successful connect still releases and
                            // invalidates the handle, and sets connectionState to DISCONNECTED.
                            device.releaseConnection(connectionHandle, 0)
                            connectionHandle = INVALID_CONNECTION_HANDLE
                            _connectionState.value = ConnectionState.DISCONNECTED
                            // Whatever the DisconnectReason, the emitted failure always uses
                            // FAILED; it only reaches a caller if no other result was sent first.
                            trySend(Result.failure(FirmwareUpdateError.ConnectionFailure(com.galvemex.firmwareupdate.connection.ConnectionFailureReason.FAILED, serialNumber)))
                        }

                        override fun onOpenOptionsChanged(
                            device: Device,
                            clientHandle: Int,
                            openOptions: OpenOptions,
                        ) {
                            // Do nothing
                        }
                    },
                )
            // Keeps the producer open until first() has its value; the empty block registers no
            // cleanup when the flow is cancelled.
            awaitClose { }
        }.first()

    /**
     * Does nothing when no handle is held, and returns success either way.
     */
    override suspend fun releaseConnection(): Result<Unit> {
        connectionHandle.takeIf { it != INVALID_CONNECTION_HANDLE }?.let {
            mcDevice.releaseConnection(it, 0)
            connectionHandle = INVALID_CONNECTION_HANDLE
            _connectionState.value = ConnectionState.DISCONNECTED
        }
        return Result.success(Unit)
    }

    override suspend fun reboot(): Result<Unit> {
        // Nothing returned by reboot() is inspected, so this always reports success.
        mcDevice.reboot()
        return Result.success(Unit)
    }

    /**
     * The boolean argument is true exactly when there is no connection object, which is the case
     * for any level other than FullyBootedLevel. isExclusive fills two successive parameters.
     */
    private fun getOpenOptions(
        connectionBootLevel: ConnectionBootLevel,
        isExclusive: Boolean,
    ) = OpenOptions(OpenOptions.ConnectionMode.HighThroughput, 20, 11, connectionBootLevel.toConnectionObject() == null, connectionBootLevel.toConnectionObject(), isExclusive, isExclusive, false)

    /**
     * Only FullyBootedLevel maps to a ConnectionObject, carrying its converted confidentiality and
     * integrity levels; every other level maps to null.
     */
    private fun ConnectionBootLevel.toConnectionObject() =
        when (this) {
            is FullyBootedLevel ->
                OpenOptions.ConnectionObject(
                    0,
                    10,
                    10,
                    confidentialityLevel.toOpenOptionsConfidentialityLevel(),
                    integrityLevel.toOpenOptionsIntegrityLevel(),
                )

            else -> null
        }
}
