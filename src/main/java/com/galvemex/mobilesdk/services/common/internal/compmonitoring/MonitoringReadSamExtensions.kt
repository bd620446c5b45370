/*
 * Converts monitoring SAM read and write requests into mobile-core object requests and native SAM
 * requests, and turns mobile-core object responses back into typed device objects. Outgoing reads
 * pass through toObjectRequest, which gives array reads an offset and count.
 * toNativeSamReadRequest and toNativeSamWriteRequest copy each request's fields into the matching
 * native array or singular type. Responses come back through toDeviceObject, which picks a
 * singular or array decoder by the response's object id and throws for any id it does not list.
 * The list overloads map each element in turn, so output order matches input order.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.mobilecore.device.sam.ArraySamReadRequest as NativeArraySamReadRequest
import com.galvemex.mobilecore.device.sam.ArraySamWriteRequest as NativeArraySamWriteRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest as NativeSamReadRequest
import com.galvemex.mobilecore.device.sam.SamWriteRequest as NativeSamWriteRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest as NativeSingularSamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamWriteRequest as NativeSingularSamWriteRequest
import com.galvemex.nativemonitoring.device.ObjectAccessPriority as MonitoringObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.ArraySamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.ArraySamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.SamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest

/**
 * Returns a one-element list, the same shape the list overload below produces for a batch.
 */
fun SamReadRequest.toObjectRequestList(): List<ObjectRequest> = listOf(this.toObjectRequest())

/**
 * The when has no else branch, so any new monitoring priority value must be given a mobile-core
 * counterpart here before this compiles.
 */
fun MonitoringObjectAccessPriority.toMcObjectAccessPriority(): ObjectAccessPriority {
    return when (this) {
        MonitoringObjectAccessPriority.BACKGROUND -> ObjectAccessPriority.Background
        MonitoringObjectAccessPriority.HIGH_PRIORITY -> ObjectAccessPriority.HighPriority
    }
}

fun List<SamReadRequest>.toObjectRequestList(): List<ObjectRequest> =
    this.map { it.toObjectRequest() }

/**
 * Builds the object id from the request's raw id value. Only an ArraySamReadRequest gets an
 * ArrayContext; every other request gets a null context. For example, startingAt 5 with
 * numberOfElementsToRead 10 becomes offset 5, count 10.
 */
private fun SamReadRequest.toObjectRequest(): ObjectRequest {
    val objectId = ObjectId(id.value)
    val arrayContext = (this as? ArraySamReadRequest)?.let {
        ArrayContext(
            offset = it.startingAt.toInt(),
            count = it.numberOfElementsToRead.toInt()
        )
    }

    return ObjectRequest(
        id = objectId,
        context = arrayContext
    )
}

/**
 * Array reads keep their id and start and pass numberOfElementsToRead as numberOfElements, while
 * singular reads carry only the id. The when has no else, so another request kind needs its own
 * branch here.
 */
fun SamReadRequest.toNativeSamReadRequest(): NativeSamReadRequest {
    return when (this) {
        is ArraySamReadRequest -> NativeArraySamReadRequest(
            id = this.id,
            startingAt = this.startingAt,
            numberOfElements = this.numberOfElementsToRead
        )

        is SingularSamReadRequest -> NativeSingularSamReadRequest(
            id = this.id
        )
    }
}

fun List<SamReadRequest>.toNativeSamReadRequests(): List<NativeSamReadRequest> =
    map { it.toNativeSamReadRequest() }

/**
 * Splits the same way as reads: array writes pass their device object and startingAt, and singular
 * writes pass only the device object.
 */
fun SamWriteRequest.toNativeSamWriteRequest(): NativeSamWriteRequest {
    return when (this) {
        is ArraySamWriteRequest -> NativeArraySamWriteRequest(
            deviceObject = this.deviceObject,
            startingAt = this.startingAt
        )

        is SingularSamWriteRequest -> NativeSingularSamWriteRequest(
            deviceObject = this.deviceObject
        )
    }
}

fun List<SamWriteRequest>.toNativeSamWriteRequests(): List<NativeSamWriteRequest> =
    map { it.toNativeSamWriteRequest() }

/**
 * Throws unless the list holds exactly one response. It counts responses, not distinct ids, so two
 * responses for the same id also throw, and an empty list throws before first() is reached.
 */
fun List<ObjectResponse>.toDeviceObject(): DeviceObject {
    val ids = map { it.id }
    if (ids.size != 1) {
        throw Exception("Received multiple or none ObjectIds")
    }
    return first().toDeviceObject()
}

fun List<ObjectResponse>.toDeviceObjects(): List<DeviceObject> = map { it.toDeviceObject() }

/**
 * Picks the decoder by matching the response's raw id against each supported DeviceObjectId value.
 * EVENT_LOG_TABLE, EXCEPTION_LOG and EXCEPTION_LOG_BLOB are decoded as arrays using the response's
 * context, and every other listed id is decoded as a single object without it.
 */
private fun ObjectResponse.toDeviceObject(): DeviceObject {
    return when (id.id) {
        DeviceObjectId.AUTO_ON_OUT_OF_CHARGER.value -> {
            createDeviceObject(DeviceObjectId.AUTO_ON_OUT_OF_CHARGER, content)
        }

        DeviceObjectId.EVENT_LOG_STATUS.value -> {
            createDeviceObject(DeviceObjectId.EVENT_LOG_STATUS, content)
        }

        DeviceObjectId.EVENT_LOG_TABLE.value -> {
            createArrayDeviceObjects(DeviceObjectId.EVENT_LOG_TABLE, content, context)
        }

        DeviceObjectId.EXCEPTION_LOG.value -> {
            createArrayDeviceObjects(DeviceObjectId.EXCEPTION_LOG, content, context)
        }

        DeviceObjectId.EXCEPTION_LOG_STATUS.value -> {
            createDeviceObject(DeviceObjectId.EXCEPTION_LOG_STATUS, content)
        }

        DeviceObjectId.EXCEPTION_LOG_BLOB.value -> {
            createArrayDeviceObjects(DeviceObjectId.EXCEPTION_LOG_BLOB, content, context)
        }

        DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS.value -> {
            createDeviceObject(DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS, content)
        }

        DeviceObjectId.FITTING_ID.value -> {
            createDeviceObject(DeviceObjectId.FITTING_ID, content)
        }

        DeviceObjectId.BOOT_CYCLE_ID.value -> {
            createDeviceObject(DeviceObjectId.BOOT_CYCLE_ID, content)
        }

        DeviceObjectId.BLE_ADVERTISING_CONTENT.value -> {
            createDeviceObject(DeviceObjectId.BLE_ADVERTISING_CONTENT, content)
        }

        DeviceObjectId.BLE_MEASURED_BEACON_POWER.value -> {
            createDeviceObject(DeviceObjectId.BLE_MEASURED_BEACON_POWER, content)
        }

        DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION.value -> {
            createDeviceObject(
                DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION, content
            )
        }

        DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION.value -> {
            createDeviceObject(DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION, content)
        }

        DeviceObjectId.DOUBLE_TAP_CONFIGURATION.value -> {
            createDeviceObject(DeviceObjectId.DOUBLE_TAP_CONFIGURATION, content)
        }

        DeviceObjectId.INTERVAL_LOGGING.value -> {
            createDeviceObject(DeviceObjectId.INTERVAL_LOGGING, content)
        }

        DeviceObjectId.TAP_SENSITIVITY.value -> {
            createDeviceObject(DeviceObjectId.TAP_SENSITIVITY, content)
        }

        DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH.value -> {
            createDeviceObject(DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH, content)
        }

        else -> {
            // Any id not matched above ends here, so reading a new object type needs a branch in
            // this when as well.
            throw Exception("Not supported use case")
        }
    }
}

/**
 * Rebuilds the DeviceObjectId from its raw value and deserializes the payload content, passed as a
 * typed array, into T, which the callers here infer as DeviceObject.
 */
private fun <T : DeviceObject> createDeviceObject(
    objectId: DeviceObjectId, payload: ObjectPayload
): T {
    return DeviceObjectId.createFrom(objectId.value).deserialize<T>(payload.content.toTypedArray())
}

/**
 * Works like createDeviceObject but also passes an ElementSelector built from the context with
 * count first and offset second. For example, offset 5 and count 10 give ElementSelector(10, 5),
 * and a null context passes a null selector.
 */
private fun <T : DeviceObject> createArrayDeviceObjects(
    objectId: DeviceObjectId, payload: ObjectPayload, arrayContext: ArrayContext?
): T {
    return DeviceObjectId.createFrom(objectId.value).deserialize<T>(
        payload.content.toTypedArray(),
        arrayContext?.let { ElementSelector(it.count, it.offset) }
    )
}
