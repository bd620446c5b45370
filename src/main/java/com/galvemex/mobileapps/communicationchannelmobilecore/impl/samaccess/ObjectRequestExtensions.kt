/*
 * Converts a bridge ObjectRequest into a MobileCore ObjectRequest built from an ObjectId and the
 * context passed through ArrayContext.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectRequest

internal fun ObjectRequest(from: com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest): ObjectRequest {
    return ObjectRequest(
        ObjectId(from.objectId),
        ArrayContext(from.context)
    )
}
