/*
 * Converts SAM object read and write messages between the interface-model types and the
 * com.galvemex.remotecontrol types. Responses travel toward com.galvemex.remotecontrol, and read
 * requests travel the other way. ObjectMessage and ArrayContext have converters in both
 * directions. Each converter copies objectId, payload, startOffset and count as they are, and a
 * null context or null error stays null.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.types

import com.galvemex.remotecontrol.ArrayContext
import com.galvemex.remotecontrol.ReadObjectsResponse
import com.galvemex.remotecontrol.WriteObjectsResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectsResponse.toDjinniReadObjectsResponse(): ReadObjectsResponse {
    // mapTo collects the converted messages into a new ArrayList in the same order as responses.
    // An empty responses list yields an empty ArrayList, not null.
    return ReadObjectsResponse(
        responses.mapTo(ArrayList<com.galvemex.remotecontrol.ObjectMessage>()) { it.toDjinniObjectMessage() },
        error?.toDjinniCommunicationFailure()
    )
}

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.WriteObjectsResponse.toDjinniWriteObjectsResponse(): WriteObjectsResponse {
    return WriteObjectsResponse(error?.toDjinniCommunicationFailure())
}

/**
 * Direction is com.galvemex.remotecontrol to interface model; a null context stays null.
 */
fun com.galvemex.remotecontrol.ReadObjectRequest.toReadObjectRequest(): ReadObjectRequest {
    return ReadObjectRequest(
        objectId = objectId,
        context = context?.toArrayContext()
    )
}

/**
 * Converts the optional context only when present, so a message sent without an array context
 * arrives without one.
 */
fun ObjectMessage.toDjinniObjectMessage(): com.galvemex.remotecontrol.ObjectMessage {
    return com.galvemex.remotecontrol.ObjectMessage(
        objectId,
        context?.toDjinniArrayContext(),
        serializedObjectPayload,
    )
}

fun com.galvemex.remotecontrol.ObjectMessage.toObjectMessage(): ObjectMessage {
    return ObjectMessage(
        objectId = objectId,
        context = context?.toArrayContext(),
        serializedObjectPayload = serializedObjectPayload
    )
}

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ArrayContext.toDjinniArrayContext(): ArrayContext {
    return ArrayContext(
        startOffset,
        count
    )
}

/**
 * Inverse of toDjinniArrayContext, with no range checks. A context with startOffset 4 and count 10
 * keeps startOffset 4 and count 10 in either direction.
 */
fun ArrayContext.toArrayContext(): com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ArrayContext {
    return com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ArrayContext(
        startOffset = startOffset,
        count = count
    )
}
