/*
 * Forwards every MonitoringDevice member to the wrapped device and changes only reads. A single
 * read post-processes its result when both the request and the returned object are array types. A
 * list read sends each request through that single read, so each element gets the same adjustment.
 * Writes, subscriptions and properties pass through unchanged.
 */
package com.galvemex.nativemonitoring.services.analytics.internal.workaround

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.DeviceConnectionState
import com.galvemex.nativemonitoring.device.DeviceDescriptor
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.fileaccess.FileName
import com.galvemex.nativemonitoring.device.samaccess.ArraySamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.ObjectInformation
import com.galvemex.nativemonitoring.device.samaccess.SamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

private const val FIELD_OFFSET = "offset"
private const val FIELD_SELECTOR = "selector"

/**
 * Wraps a [MonitoringDevice] and, for array SAM reads that return an array device object,
 * sets the offset and element selector of the returned object to the starting index of the
 * request. The fields are not writable from outside, so they are set using reflection.
 */
internal class ElementSelectorWorkaroundDeviceWrapper(
    private val device: MonitoringDevice,
) : MonitoringDevice {
    override suspend fun read(
        samReadRequest: SamReadRequest,
        objectAccessPriority: ObjectAccessPriority,
    ): Result<DeviceObject> {
        // mapCatching passes a failed underlying read through as it is. It also turns any
        // reflection exception thrown by the adjustment into a failed Result instead of letting it
        // escape.
        return device.read(samReadRequest, objectAccessPriority).mapCatching { deviceObject ->
            if (samReadRequest is ArraySamReadRequest && deviceObject is ArrayDeviceObject<*>) {
                applyElementSelectorWorkaround(deviceObject, samReadRequest)
            } else {
                deviceObject
            }
        }
    }

    override suspend fun read(
        samReadRequests: List<SamReadRequest>,
        objectAccessPriority: ObjectAccessPriority,
    ): Result<List<DeviceObject>> {
        // Requests are read one after another, and every request is read even after an earlier one
        // fails. getOrThrow inside runCatching then reports the first failure in list order and
        // drops any successful results. An empty list yields success with an empty list.
        val results = samReadRequests
            .map {
                read(it, objectAccessPriority)
            }
        return runCatching {
            results
                .map {
                    it.getOrThrow()
                }
        }
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun applyElementSelectorWorkaround(
        arrayDeviceObject: ArrayDeviceObject<*>,
        request: ArraySamReadRequest,
    ): ArrayDeviceObject<*> {
        // The offset is startingAt as an Int. For example, a request starting at 3 sets offset 3
        // on the object and on its selector, so the two agree.
        val offset = request.startingAt.toInt().toUInt().toInt()
        // The copy keeps the selector's other properties and replaces only its offset.
        val elementSelectorCopy = arrayDeviceObject.selector.copy(offset = offset)

        // These writes change the returned object in place, and the same instance is returned to
        // the caller.
        arrayDeviceObject.setPropertyUsingReflection(FIELD_OFFSET, offset)
        arrayDeviceObject.setPropertyUsingReflection(FIELD_SELECTOR, elementSelectorCopy)

        return arrayDeviceObject
    }

    /**
     * getDeclaredField searches only fields declared by the runtime class itself, not its
     * superclasses. If that class lacks the field, NoSuchFieldException is thrown. isAccessible
     * lets private fields be set. The read-back value is returned, but the callers here ignore it.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun <T : Any> T.setPropertyUsingReflection(
        variableName: String,
        data: Any,
    ): Any {
        val proxyField =
            this.javaClass.getDeclaredField(variableName).apply {
                this.isAccessible = true
            }
        proxyField.set(this, data)
        return proxyField.get(this)
    }

    /**
     * The members from here on forward directly to the wrapped device. Objects from subscribe or
     * from other read paths get no offset adjustment.
     */
    override val bluetoothName: String
        get() = device.bluetoothName

    override val connectionState: StateFlow<DeviceConnectionState>
        get() = device.connectionState

    override val contextId: StateFlow<UUID>
        get() = device.contextId

    override val descriptor: DeviceDescriptor
        get() = device.descriptor

    override val supportedDeviceFiles: StateFlow<List<FileName>>
        get() = device.supportedDeviceFiles

    override val supportedDeviceObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>
        get() = device.supportedDeviceObjects

    override suspend fun readSharedClientData(): Result<ByteArray> {
        return device.readSharedClientData()
    }

    override suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> {
        return device.subscribe(deviceObjectIds)
    }

    override suspend fun write(samWriteRequest: SamWriteRequest): Result<Unit> {
        return device.write(samWriteRequest)
    }

    override suspend fun write(samWriteRequests: List<SamWriteRequest>): Result<Unit> {
        return device.write(samWriteRequests)
    }

    override suspend fun writeSharedClientData(data: ByteArray): Result<Unit> {
        return device.writeSharedClientData(data)
    }
}
