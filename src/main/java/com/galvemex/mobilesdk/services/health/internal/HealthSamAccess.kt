/*
 * Adapts a mobilecore Device to the SamAccess interface. SAM read and write requests are converted
 * to device object requests and messages, sent to the device, and the answers are wrapped in
 * Result values. Single-item reads and writes delegate to their list forms, so the conversion and
 * error handling exist in one place. A subscription turns the device's observer callbacks into a
 * Flow, and the observer lives only as long as the collector.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.device.samaccess.SamAccess
import com.galvemex.health.device.samaccess.SamAccessException
import com.galvemex.health.device.samaccess.SamAccessExceptionReason
import com.galvemex.health.device.samaccess.SamAccessPriority
import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamWriteRequest
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.mobilesdk.services.health.DeviceReadException
import com.galvemex.mobilesdk.services.health.toSamAccessException
import com.galvemex.mobilesdk.services.health.suspendReadObjects
import com.galvemex.mobilesdk.services.health.getDeviceResponseObject
import com.galvemex.mobilesdk.services.health.writeDeviceObjects
import com.galvemex.mobilesdk.services.health.getDeviceNotificationObject
import com.galvemex.mobilesdk.services.health.toObjectId
import com.galvemex.mobilesdk.services.health.toObjectRequest
import com.galvemex.mobilesdk.services.health.toObjectMessage

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class HealthSamAccess(
    private val mcDevice: Device,
) : SamAccess {
    /**
     * Sends a one-element list and, on success, takes the first object of the list that
     * readObjects returns.
     */
    override suspend fun readObject(
        samReadRequest: SamReadRequest,
        priority: SamAccessPriority,
    ): Result<DeviceObject> =
        readObjects(
            samReadRequests = listOf(samReadRequest),
            priority = priority,
        ).map { it.first() }

    override suspend fun readObjects(
        samReadRequests: List<SamReadRequest>,
        priority: SamAccessPriority,
    ): Result<List<DeviceObject>> {
        // An empty request list succeeds at once with an empty list and never reaches the device.
        return if (samReadRequests.isEmpty()) {
            Result.success(emptyList())
        } else {
            val mcObjectRequests = samReadRequests.map { it.toObjectRequest() }

            try {
                mcDevice
                    .suspendReadObjects(
                        requests = mcObjectRequests,
                        priority = priority.toObjectAccessPriority(),
                    ).let { responses ->
                        // Collect the response objects in the order of the original requests
                        samReadRequests.map { responses.getDeviceResponseObject(it.deviceObjectId) }.flatten()
                    }
                    .let { Result.success(it) }
            } catch (throwable: Throwable) {
                // A DeviceReadException is converted into its SamAccess form. Any other throwable
                // becomes the failure unchanged.
                val samAccessException = (throwable as? DeviceReadException)?.toSamAccessException() ?: throwable
                Result.failure(samAccessException)
            }
        }
    }

    override suspend fun writeObject(samWriteRequest: SamWriteRequest): Result<Unit> =
        writeObjects(listOf(samWriteRequest))

    /**
     * Unlike readObjects, an empty list here is a failure rather than an empty success. The when
     * has a single branch, Singular, so any new SamWriteRequest subtype must be handled here
     * before it can compile.
     */
    override suspend fun writeObjects(samWriteRequests: List<SamWriteRequest>): Result<Unit> =
        samWriteRequests
            .map { request ->
                when (request) {
                    is SamWriteRequest.Singular -> request.toObjectMessage()
                }
            }
            .let { mcObjectMessages ->
                if (mcObjectMessages.isEmpty()) {
                    Result.failure(
                        SamAccessException.BadRequestException(
                            reason = SamAccessExceptionReason.BadRequest.Common(
                                message = "Unable to perform writing objects due to an empty write request list."
                            )
                        )
                    )
                } else {
                    // The Result from writeDeviceObjects is returned as is, so success or failure
                    // depends on that extension.
                    mcDevice.writeDeviceObjects(mcObjectMessages)
                }
            }

    override suspend fun subscribeToObject(deviceObjectId: DeviceObjectId): Flow<DeviceObject> =
        callbackFlow {
            val observer = object : ObjectNotifier.ObjectObserver {
                override fun onObjectChanged(device: Device, objects: List<ObjectNotification>) {
                    // Objects matching deviceObjectId are picked from the notification and offered
                    // with trySend, which does not suspend inside the callback.
                    objects.getDeviceNotificationObject(deviceObjectId).forEach { trySend(it) }
                }
            }
            // The observer is registered for this one object id only.
            mcDevice.registerObserver(setOf(deviceObjectId.toObjectId()), observer)
            // awaitClose keeps the flow active until the collector cancels or the channel closes.
            // Only then is the observer unregistered, so the device holds no observer after
            // collection ends.
            awaitClose {
                mcDevice.unregisterObserver(observer)
            }
        }

    /**
     * The two SAM priorities map one to one onto the device priorities, and the exhaustive when
     * forces a new branch if a priority is added.
     */
    private fun SamAccessPriority.toObjectAccessPriority(): ObjectAccessPriority = when (this) {
        SamAccessPriority.BACKGROUND -> ObjectAccessPriority.Background
        SamAccessPriority.HIGH_PRIORITY -> ObjectAccessPriority.HighPriority
    }
}
