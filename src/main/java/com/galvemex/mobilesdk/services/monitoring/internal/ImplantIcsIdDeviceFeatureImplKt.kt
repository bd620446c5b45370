package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantIcsId
import com.galvemex.monitoring.MOImplantIcsId

/**
 * Copies both the array form and the single-value form of the ID into the public type.
 */
internal fun MOImplantIcsId.toImplantIcsId() : ImplantIcsId {
    return ImplantIcsId(icsIdArray, icsId)
}
