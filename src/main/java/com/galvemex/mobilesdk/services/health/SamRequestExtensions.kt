/*
 * Builds mobile core messages and requests from SAM write and read requests, reusing the
 * device-object id and payload conversions.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamWriteRequest
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectRequest

internal fun SamWriteRequest.Singular.toObjectMessage(): ObjectMessage =
    ObjectMessage(deviceObject.id.toObjectId(), context = null, content = deviceObject.toObjectPayload())

/**
 * Array reads carry an ArrayContext with the start index and element count, each narrowed with
 * toInt(); any other read kind sends a null context.
 */
internal fun SamReadRequest.toObjectRequest() = ObjectRequest(
    id = ObjectId(deviceObjectId.value),
    context = when (this) {
        is SamReadRequest.Array -> ArrayContext(
            startingAt.toInt(),
            numberOfElements.toInt(),
        )
        else -> null
    }
)
