package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.mobilecore.ArrayContext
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
 * An array write carries an array context of its startingAt and element count; other writes carry
 * none.
 */
private fun SamWriteRequest.toObjectMessage(): ObjectMessage =
    ObjectMessage(
        ObjectId(this.deviceObjectId.value),
        (this as? ArraySamWriteRequest)?.let { ArrayContext(it.startingAt.toInt(), it.deviceObject.content.size) },
        this.toObjectPayload()
    )

/**
 * An ArraySamWriteRequest sends all its elements back to back, so an empty content list sends no
 * bytes.
 */
private fun SamWriteRequest.toObjectPayload(): ObjectPayload {
    val bytes = when (this) {
        is SingularDeviceObject -> this.serialize()
        is ArraySamWriteRequest -> this.deviceObject.serialize()
        is SingularSamWriteRequest -> this.deviceObject.serialize()
    }
    return ObjectPayload(bytes.toByteArray())
}
