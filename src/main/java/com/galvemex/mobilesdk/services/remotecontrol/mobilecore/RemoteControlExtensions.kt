/*
 * Converts the remote control's read requests and object messages into MobileCore's types by
 * wrapping the object id in ObjectId and mapping the optional array context field by field.
 */
package com.galvemex.mobilesdk.services.remotecontrol.mobilecore

import com.galvemex.mobilecore.ArrayContext as MCArrayContext
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage as MCObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest

/**
 * A null context stays null; otherwise its start offset and count build the MobileCore array
 * context.
 */
internal fun ReadObjectRequest.toMCObjectRequest(): ObjectRequest =
    ObjectRequest(ObjectId(objectId), context?.let { MCArrayContext(it.startOffset, it.count) })

/**
 * Maps the context the same way as the read request, and wraps the serialized payload in
 * ObjectPayload.
 */
internal fun ObjectMessage.toMCObjectMessage(): MCObjectMessage =
    MCObjectMessage(
        ObjectId(objectId),
        context?.let { MCArrayContext(it.startOffset, it.count) },
        ObjectPayload(serializedObjectPayload))
