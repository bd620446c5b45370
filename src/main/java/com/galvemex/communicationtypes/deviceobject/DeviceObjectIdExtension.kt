/*
 * Returns the entry with a matching value; throws NoSuchElementException when none matches.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId

fun DeviceObjectId.Companion.createFrom(value: Int): DeviceObjectId {
    return DeviceObjectId.values().first { it.value == value }
}
