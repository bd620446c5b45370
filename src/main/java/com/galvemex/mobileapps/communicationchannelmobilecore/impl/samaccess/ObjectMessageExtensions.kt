/*
 * Converts a bridge ObjectMessage into its MobileCore counterpart by wrapping the id in ObjectId,
 * passing the context through ArrayContext, and putting the payload's content into ObjectPayload.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload

internal fun ObjectMessage(from: com.galvemex.mobileapps.communicationchannelmobilecore.ObjectMessage): ObjectMessage {
    return ObjectMessage(
        ObjectId(from.objectId),
        ArrayContext(from.context),
        ObjectPayload(from.payload.content)
    )
}
