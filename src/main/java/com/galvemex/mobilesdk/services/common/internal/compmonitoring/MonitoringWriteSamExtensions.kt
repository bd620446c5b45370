package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.nativemonitoring.device.samaccess.ArraySamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest

/**
 * Wraps a single write request as a one-element message list.
 */
fun SamWriteRequest.toObjectMessages(): List<ObjectMessage> = listOf(this.toObjectMessage())

fun List<SamWriteRequest>.toObjectMessages(): List<ObjectMessage> =
    this.map { it.toObjectMessage() }

/**
 * The second ObjectMessage argument is always null here, so no array context is sent with writes.
 */
private fun SamWriteRequest.toObjectMessage(): ObjectMessage =
    ObjectMessage(
        ObjectId(this.deviceObjectId.value),
        null,
        this.toObjectPayload()
    )

/**
 * An ArraySamWriteRequest sends only its first element, so startingAt places one element. An empty
 * content list throws NoSuchElementException.
 */
private fun SamWriteRequest.toObjectPayload(): ObjectPayload {
    val bytes = when (this) {
        is SingularDeviceObject -> this.serialize()
        // Only the first element of an array write is serialized
        is ArraySamWriteRequest -> this.deviceObject.content.first().serialize()
        is SingularSamWriteRequest -> this.deviceObject.serialize()
    }
    return ObjectPayload(bytes.toByteArray())
}
