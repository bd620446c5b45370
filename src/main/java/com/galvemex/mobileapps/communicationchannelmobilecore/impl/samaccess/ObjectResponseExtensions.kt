/*
 * Converts a MobileCore ObjectResponse back to the bridge type by unwrapping the id value and the
 * payload content and passing the context through ArrayContext.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectPayload
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectResponse
import com.galvemex.mobilecore.ObjectResponse as MobileCoreObjectResponse

internal fun ObjectResponse(response: MobileCoreObjectResponse): ObjectResponse {
    return ObjectResponse(
        response.id.id,
        ArrayContext(response.context),
        ObjectPayload(response.content.content)
    )
}
