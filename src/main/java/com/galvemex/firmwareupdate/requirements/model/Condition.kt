/*
 * Closed set of checks a requirement can name: mobile battery level, or HiBatteryLevel with its
 * HiBatteryInfo.
 */
package com.galvemex.firmwareupdate.requirements.model

import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo

sealed interface Condition {
    data object MobileBatteryLevel : Condition
    data class HiBatteryLevel(
        val batteryInfo: HiBatteryInfo
    ) : Condition
}
