/*
 * Looks up a device map value by the side of its key.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.common.Side

/**
 * Returns the first match in iteration order; null when the map is empty or no key has that side.
 */
fun <T> Map<DeviceKey, T>.getSideRelatedValue(side: Side): T? =
    entries.find { it.key.side == side }?.value
