/*
 * Adapts a library Device to the FirmwareUpdateDevice interface. Each device failure reason
 * becomes a Result.failure carrying the reason's name and the device serial number. HP commands,
 * NVM memory, SAM objects and files are passed straight to the device. The calls that report
 * through a callback are suspended with suspendCoroutine until that callback resumes them.
 * requestConnection opens a connection through a callbackFlow whose RequestConnectionCallback
 * writes the shared connectionHandler and connection state. cleanUpConnection is where the handle
 * is released and both fields are reset, whether it is reached from releaseConnection or from the
 * callback.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.communicationtypes.controller.ByteSerializable
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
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
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

internal class WrappedDevice(
    val device: Device,
    override val contextId: UUID,
    internal val platformLogger: PlatformLogger
) :
    FirmwareUpdateDevice {

    override var descriptor: WrappedDescriptor = WrappedDescriptor(device)
    /**
     * Starts DISCONNECTED and is written only by RequestConnectionCallback and cleanUpConnection;
     * outside code sees it read-only through connectionState.
     */
    internal val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    override val connectionState: StateFlow<ConnectionState> = _connectionState
    /**
     * Read once from the descriptor at construction; descriptor is a var, so assigning a new one
     * later does not change the serial number put into errors.
     */
    internal val serialNumber: String = descriptor.serialNumber
    /**
     * Holds the handle returned by the latest requestConnection, or INVALID_CONNECTION_HANDLER
     * when none is held; releaseConnection checks it before releasing.
     */
    private var connectionHandler: Int = INVALID_CONNECTION_HANDLER

    /**
     * Sends one HP request with an empty payload and returns the payload of the reply. A
     * communication failure reason takes precedence over any replies. Otherwise only the first
     * reply is examined, and a missing reply or any acknowledgement other than ACK becomes a
     * Generic failure.
     */
    override suspend fun readHp(command: HPReadCommandId): Result<UByteArray> {
        val response = device.sendHpRequests(listOf(HpRequest(command.value, UByteArray(0), 0x7Cu)))
        return if (response.communicationFailureReason != null) {
            Result.failure(FirmwareUpdateError.Generic(response.communicationFailureReason!!.name, serialNumber))
        } else {
            val hpResponse = response.hpResponses.firstOrNull()
            if (hpResponse != null) {
                // The acknowledgement is compared by its enum constant name, so only a constant
                // named exactly ACK counts as success.
                if (hpResponse.ack.name == "ACK") {
                    Result.success(hpResponse.payload)
                } else {
                    Result.failure(FirmwareUpdateError.Generic("Invalid acknowledgement: ${hpResponse.ack} received for HP Command: ${hpResponse.hpCommandId}", serialNumber))
                }
            } else {
                Result.failure(FirmwareUpdateError.Generic("HP read returns no response when one is expected.", serialNumber))
            }
        }
    }

    /**
     * Follows the same steps as readHp, except that data is sent as the payload and the reply's
     * payload is discarded on success.
     */
    override suspend fun writeHp(command: HPWriteCommandId, data: ByteArray): Result<Unit> {
        val response = device.sendHpRequests(listOf(HpRequest(command.value, data.toUByteArray(), 0x00u)))
        return if (response.communicationFailureReason != null) {
            Result.failure(FirmwareUpdateError.Generic(response.communicationFailureReason!!.name, serialNumber))
        } else {
            val hpResponse = response.hpResponses.firstOrNull()
            if (hpResponse != null) {
                if (hpResponse.ack.name == "ACK") {
                    Result.success(Unit)
                } else {
                    Result.failure(FirmwareUpdateError.Generic("Invalid acknowledgement: ${hpResponse.ack} received for HP Command: ${hpResponse.hpCommandId}", serialNumber))
                }
            } else {
                Result.failure(FirmwareUpdateError.Generic("HP read returns no response when one is expected.", serialNumber))
            }
        }
    }

    /**
     * All reads go to NVM in a single call. Each returned buffer becomes a MemoryBlob with the
     * same address, in the order the device returns them.
     */
    override suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>> {
        val result = device
            .readMemory(
                MemoryType.NVM,
                requests.map { request -> MemoryReader.MemoryReadRequest(request.address, request.length) }
            )!!
        return if (result.communicationFailureReason != null) {
            Result.failure(FirmwareUpdateError.Generic(result.communicationFailureReason!!.name, serialNumber))
        } else {
            Result.success(result.data.map { buffer -> MemoryBlob(buffer.address, buffer.data) })
        }
    }

    override suspend fun writeMemory(requests: List<MemoryBlob>): Result<Unit> {
        val buffers = requests.map { blob -> MemoryBuffer(blob.address, blob.data.toUByteArray()) }
        // Suspends until writeMemory calls its completion callback, where a null reason means
        // success; the continuation can be resumed only once, so the callback must fire exactly
        // one time.
        return suspendCoroutine { continuation ->
            device
                .writeMemory(
                    MemoryType.NVM,
                    buffers
                ) { reason ->
                    if (reason != null) {
                        continuation.resume(Result.failure(FirmwareUpdateError.Generic(reason.name, serialNumber)))
                    } else {
                        continuation.resume(Result.success(Unit))
                    }
                }
        }
    }

    /**
     * Reads one object by id at high priority and builds it from the first response's bytes with
     * deserialize for that id; any further responses are ignored.
     */
    override suspend fun readSam(deviceObjectId: DeviceObjectId): Result<DeviceObject> {
        val request = ObjectRequest(ObjectId(deviceObjectId.value), null)
        return suspendCoroutine { continuation ->
            device
                .readAsync(listOf(request), ObjectAccessPriority.HighPriority) { result ->
                    val transferResponse: Result<DeviceObject> = if (result.communicationFailureReason != null) {
                        Result.failure(FirmwareUpdateError.Generic(result.communicationFailureReason!!.name, serialNumber))
                    } else {
                        val resultResponse = result.response.firstOrNull()
                        if (resultResponse != null) {
                            Result.success(deviceObjectId.deserialize(resultResponse.content.content.toTypedArray()))
                        } else {
                            Result.failure(FirmwareUpdateError.Generic("SAM read returns no response when one is expected.", serialNumber))
                        }
                    }
                    continuation.resume(transferResponse)
                }
        }
    }

    /**
     * Writes every object in a single call. A null return means success; any other value becomes a
     * plain Exception with that value's name, not a FirmwareUpdateError.
     */
    override suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit> {
        val result = device.write(deviceObjects.map { deviceObject ->
            val arrayContext =
                if (deviceObject is ArrayDeviceObject<*>) {
                    // Array objects get a context built from 0 and their element count, so a
                    // 5-element array yields ArrayContext(0, 5); all other objects get null.
                    ArrayContext(0, deviceObject.content.size)
                } else {
                    null
                }
            ObjectMessage(
                ObjectId(deviceObject.id.value),
                arrayContext,
                ObjectPayload((deviceObject as ByteSerializable).serialize().toByteArray())
            )
        })

        return if (result == null) {
            Result.success(Unit)
        } else {
            Result.failure(Exception(result.name))
        }
    }

    override suspend fun readFile(id: Int): Result<UByteArray> {
        // The device returns the file bytes together with a failure reason; a non-null reason wins
        // and the bytes are dropped.
        val (file, reason) = device.readFile(id)

        return if (reason != null) {
            Result.failure(FirmwareUpdateError.Generic(reason.name, serialNumber))
        } else {
            Result.success(file.toUByteArray())
        }
    }

    override suspend fun requestConnection(
        connectionBootLevel: ConnectionBootLevel,
        isExclusive: Boolean
    ): Result<Unit> {
        // The flow registers the callback and stores the handle that requestConnection returns;
        // the callback then sends the first connect, failure or disconnect result into the flow.
        val flow: Flow<Result<Unit>> = callbackFlow {
            val callbacks = RequestConnectionCallback(this, this@WrappedDevice)
            connectionHandler = device.requestConnection(
                getOpenOptions(
                    connectionBootLevel,
                    isExclusive
                ), callbacks
            )

            // The connection is released through releaseConnection()
            awaitClose { }
        }
        // first() suspends until the callback sends one result and then cancels the flow. The
        // empty awaitClose block means cancelling does not release anything, so a successful
        // connection stays open until releaseConnection.
        return flow.first()
    }

    override suspend fun releaseConnection(): Result<Unit> {
        // When no handle is held, for example because a failure or disconnect has already cleaned
        // up, nothing is released and the call still returns success.
        if (connectionHandler != INVALID_CONNECTION_HANDLER) {
            cleanUpConnection(connectionHandle = connectionHandler)
        }
        return Result.success(Unit)
    }

    override suspend fun reboot(): Result<Unit> {
        // The reboot call's return value is not inspected, so the result is success whenever the
        // call does not throw.
        device.reboot()
        return Result.success(Unit)
    }

    private fun getOpenOptions(
        connectionBootLevel: ConnectionBootLevel,
        isExclusive: Boolean
    ): OpenOptions {
        val connectionObject = toConnectionObject(connectionBootLevel)
        // The boot level decides two arguments: when it yields no connection object, true and null
        // are passed, otherwise false and the object. isExclusive fills the two arguments that
        // follow.
        return OpenOptions(
            OpenOptions.ConnectionMode.HighThroughput,
            20,
            11,
            connectionObject == null,
            connectionObject,
            isExclusive,
            isExclusive,
            false,
        )
    }

    /**
     * Releases the handle on the device, forgets it, and publishes DISCONNECTED. It is called by
     * releaseConnection and by RequestConnectionCallback on a failed connect or a disconnect.
     */
    internal fun cleanUpConnection(connectionHandle: Int) {
        device.releaseConnection(connectionHandle, 0L)
        connectionHandler = INVALID_CONNECTION_HANDLER
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    private fun toConnectionObject(connectionBootLevel: ConnectionBootLevel): OpenOptions.ConnectionObject? {
        // Only FullyBootedLevel produces a connection object, carrying its confidentiality and
        // integrity levels mapped to the library types; any other boot level gives null.
        if (connectionBootLevel is FullyBootedLevel) {
            return OpenOptions.ConnectionObject(
                0,
                10,
                10,
                connectionBootLevel.confidentialityLevel.toOpenOptionsConfidentialityLevel(),
                connectionBootLevel.integrityLevel.toOpenOptionsIntegrityLevel()
            )
        }
        return null
    }

    /**
     * Maps each confidentiality level one to one onto the library's enum. The when is exhaustive,
     * so adding a constant will not compile until it is mapped here.
     */
    private fun MobileCoreConfidentialityLevel.toOpenOptionsConfidentialityLevel(): OpenOptions.ConfidentialityLevel {
        return when (this) {
            MobileCoreConfidentialityLevel.NOT_CONFIDENTIAL -> OpenOptions.ConfidentialityLevel.NotConfidential
            MobileCoreConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.DeviceIdentifiableInformation
            MobileCoreConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.PersonallyIdentifiableInformation
            MobileCoreConfidentialityLevel.HEALTH_DATA -> OpenOptions.ConfidentialityLevel.HealthData
            MobileCoreConfidentialityLevel.CRYPTO_SECRET_OR_IP -> OpenOptions.ConfidentialityLevel.CryptoSecretOrIp
        }
    }

    /**
     * Maps each integrity level one to one onto the library's enum; as with confidentiality, a new
     * constant must be mapped here before the code compiles.
     */
    private fun MobileCoreIntegrityLevel.toOpenOptionsIntegrityLevel(): OpenOptions.IntegrityLevel {
        return when (this) {
            MobileCoreIntegrityLevel.NOTHING_CRITICAL -> OpenOptions.IntegrityLevel.NothingCritical
            MobileCoreIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.NonPersistentDenialOfService
            MobileCoreIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.PersistentDenialOfService
            MobileCoreIntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS -> OpenOptions.IntegrityLevel.CorruptionOfCamParameters
            MobileCoreIntegrityLevel.BREACH_OF_MEDICAL_SAFETY -> OpenOptions.IntegrityLevel.BreachOfMedicalSafety
            MobileCoreIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS -> OpenOptions.IntegrityLevel.SubversionOfSecurityMechanisms
        }
    }

    private companion object {
        // Marks that no connection is currently held
        private const val INVALID_CONNECTION_HANDLER = -1
    }
}
