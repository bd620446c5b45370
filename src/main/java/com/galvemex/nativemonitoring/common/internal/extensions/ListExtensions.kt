package com.galvemex.nativemonitoring.common.internal.extensions

import java.util.UUID

/**
 * A name-based (type 3) UUID of the values in their order, so equal lists always give the same
 * UUID and a change in any value gives another.
 */
internal fun convertListToUUID(values: List<Any?>): UUID =
    UUID.nameUUIDFromBytes(values.joinToString(separator = ",").toByteArray(Charsets.UTF_8))
