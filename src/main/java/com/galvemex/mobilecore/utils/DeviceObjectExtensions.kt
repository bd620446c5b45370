package com.galvemex.mobilecore.utils

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * Converts this [DeviceObjectId] to a string using the pattern `<name>(<value>)`.
 * Example: `BatteryState(14)`
 * @return the [String] representation
 */
public fun DeviceObjectId.toFullString() = "$name($value)"

/**
 * Joins a collection of [this] to a string using the pattern `<Name>(<Id>)`.
 * Example: `BatteryState(14), BatteryCapacity(46)`
 * @return the [String] representation
 */
@JvmName("joinDeviceObjectIdsToFullString")
public fun Collection<DeviceObjectId>.joinToFullString(): String {
    // An empty collection yields an empty string; elements are separated by a comma and a space,
    // with no trailing separator.
    return joinToString(", ") { it.toFullString() }
}

/**
 * Joins a collection of [this] to a string using the pattern `<Name>(<Id>)`.
 * Example: `BatteryState(14), BatteryCapacity(46)`
 * @return the [String] representation
 */
@JvmName("joinDeviceObjectsToFullString")
public fun Collection<DeviceObject>.joinToFullString(): String {
    // Only the ids are kept, so two objects with the same id print the same entry twice.
    return map { it.id }.joinToFullString()
}
