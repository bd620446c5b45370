/*
 * Implements MonitoringDevice in memory for tests. The objects passed in are indexed by id in a
 * mutable map: read answers from that map, and write both replaces the map entry and appends the
 * object to `writes`. Event log reads bypass the map and slice the `eventLog` list by the
 * requested start and count. The batch overloads run the single forms in sequence and stop at the
 * first failure. Descriptor, connection state and context id are fixed at construction, and
 * subscribe never emits.
 */
package com.galvemex.nativemonitoring

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.EventLogEntry
import com.galvemex.communicationtypes.generated.EventLogTableDeviceObject
import com.galvemex.nativemonitoring.device.CrosIdentification
import com.galvemex.nativemonitoring.device.DeviceConnectionState
import com.galvemex.nativemonitoring.device.DeviceDescriptor
import com.galvemex.nativemonitoring.device.HearingSystemType
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.Side
import com.galvemex.nativemonitoring.device.fileaccess.FileName
import com.galvemex.nativemonitoring.device.samaccess.ArraySamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.ArraySamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.ObjectInformation
import com.galvemex.nativemonitoring.device.samaccess.SamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A connected, monaural device of the test: it keeps its objects in memory, answers reads with
 * what was written and records every write in order. The event log table is a list of entries
 * read by array index.
 */
class TestMonitoringDevice(
    objects: List<DeviceObject>,
    private val eventLog: List<EventLogEntry> = emptyList(),
    serialNumber: String = "1234-L",
) : MonitoringDevice {

    /**
     * associateBy keeps the last object when two share an id, so duplicates in `objects` collapse
     * to one entry.
     */
    private val store = objects.associateBy { it.id }.toMutableMap()

    /**
     * Keeps every written object in call order, including repeated writes to the same id, while
     * `store` holds only the latest per id.
     */
    val writes = mutableListOf<DeviceObject>()

    /**
     * Gives the current object for an id, including any later write, or null when the id was
     * neither passed in nor written.
     */
    fun stored(id: DeviceObjectId): DeviceObject? = store[id]

    /**
     * Nothing here sets this flow after creation, so every device of this class reports the same
     * context id for its whole life.
     */
    override val contextId: StateFlow<UUID> = MutableStateFlow(UUID.fromString("6c1f6a50-2b9e-4d7a-9d43-3a0e2f5b8c71"))

    /**
     * Always describes a left, monaural device without CROS; only the serial number varies, so
     * tests can tell devices apart by it.
     */
    override val descriptor: DeviceDescriptor = object : DeviceDescriptor {
        override val baseProductId = "base"
        override val productId = "product"
        override val serialNumber = serialNumber
        override val hearingSystemType = HearingSystemType.MONAURAL
        override val side: Side? = Side.LEFT
        override val crosIdentification = MutableStateFlow(CrosIdentification.NO_CROS)
    }

    /**
     * Derived from the serial, so the default "1234-L" gives "Test 1234-L".
     */
    override val bluetoothName: String = "Test $serialNumber"

    /**
     * Always CONNECTED, because nothing changes the flow.
     */
    override val connectionState: StateFlow<DeviceConnectionState> = MutableStateFlow(DeviceConnectionState.CONNECTED)

    /**
     * Computed once at construction from the initial objects, plus EVENT_LOG_TABLE only when
     * `eventLog` is non-empty. An id first added by a later write does not appear here. Each id is
     * paired with an ObjectInformation built with false.
     */
    override val supportedDeviceObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>> = MutableStateFlow(
        (store.keys + if (eventLog.isEmpty()) emptySet() else setOf(DeviceObjectId.EVENT_LOG_TABLE))
            .associateWith { ObjectInformation(it, false) },
    )

    /**
     * The device offers no files.
     */
    override val supportedDeviceFiles: StateFlow<List<FileName>> = MutableStateFlow(emptyList())

    /**
     * An array read of EVENT_LOG_TABLE is answered from `eventLog` before `store` is consulted. A
     * store entry with that id is therefore never returned for such a request.
     */
    override suspend fun read(samReadRequest: SamReadRequest, objectAccessPriority: ObjectAccessPriority): Result<DeviceObject> {
        if (samReadRequest is ArraySamReadRequest && samReadRequest.id == DeviceObjectId.EVENT_LOG_TABLE) {
            // The count is clamped to the log's end. For example, with 4 entries, startingAt 2 and
            // 5 elements, `to` = min(7, 4) = 4, so entries 2 and 3 come back with offset 2.
            val from = samReadRequest.startingAt.toInt()
            val to = minOf(from + samReadRequest.numberOfElementsToRead.toInt(), eventLog.size)
            return Result.success(EventLogTableDeviceObject(eventLog.subList(from, to).toTypedArray(), from))
        }
        // Any other request returns the stored object whatever its kind. An unknown id yields a
        // failure result rather than an exception.
        return store[samReadRequest.id]?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("${samReadRequest.id} is not on the device"))
    }

    /**
     * getOrThrow turns the first failure into an exception, and runCatching turns it back into a
     * failure result. One missing id therefore fails the whole batch, and later requests are not
     * read.
     */
    override suspend fun read(samReadRequests: List<SamReadRequest>, objectAccessPriority: ObjectAccessPriority): Result<List<DeviceObject>> =
        runCatching { samReadRequests.map { read(it, objectAccessPriority).getOrThrow() } }

    override suspend fun write(samWriteRequest: SamWriteRequest): Result<Unit> {
        // The `when` is used as an expression without an else branch, so it covers both request
        // kinds exactly; each kind carries the object to store.
        val deviceObject = when (samWriteRequest) {
            is SingularSamWriteRequest -> samWriteRequest.deviceObject
            is ArraySamWriteRequest -> samWriteRequest.deviceObject
        }
        // The object is recorded before the store entry is replaced, and the write always
        // succeeds.
        writes += deviceObject
        store[deviceObject.id] = deviceObject
        return Result.success(Unit)
    }

    /**
     * Writes are applied one by one in list order; since single writes never fail here, the batch
     * always succeeds.
     */
    override suspend fun write(samWriteRequests: List<SamWriteRequest>): Result<Unit> =
        runCatching { samWriteRequests.forEach { write(it).getOrThrow() } }

    /**
     * The flow completes without values, so subscribers never see later writes.
     */
    override suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> = emptyFlow()

    /**
     * Reading and writing shared client data always fails.
     */
    override suspend fun readSharedClientData(): Result<ByteArray> = Result.failure(IllegalStateException("no shared client data"))

    override suspend fun writeSharedClientData(data: ByteArray): Result<Unit> = Result.failure(IllegalStateException("no shared client data"))
}
