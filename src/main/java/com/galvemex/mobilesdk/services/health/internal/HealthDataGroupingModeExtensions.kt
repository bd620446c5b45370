/*
 * Maps a grouping mode to the isCombined flag: INDIVIDUAL gives false and GROUPED gives true.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode

internal fun HealthDataGroupingMode.toHealthIsCombined(): Boolean {
    return when (this) {
        HealthDataGroupingMode.INDIVIDUAL -> false
        HealthDataGroupingMode.GROUPED -> true
    }
}
