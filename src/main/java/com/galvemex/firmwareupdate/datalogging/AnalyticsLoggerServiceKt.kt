package com.galvemex.firmwareupdate.datalogging

import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * Here this function to map Map<Condition, ConditionState> to Map<String, HiBatteryInfo>
 * to callback new AnalyticsLoggerService.handleBatteryInfo(batteryInfoMap: Map<String, HiBatteryInfo>).
 *
 */
fun AnalyticsLoggerService.handleConditionCheck(deviceConditionMap: Map<String, Result<Map<Condition, ConditionState>>>) {
    // Devices whose condition check failed count as having no conditions, so they are dropped.
    // Only HiBatteryLevel conditions are kept; if one device has several, toMap keeps the last
    // one.
    this.handleBatteryInfo(
        deviceConditionMap.mapValues { it.value.getOrElse { emptyMap() } }
            .flatMap { entry ->
                entry.value.keys.filterIsInstance<Condition.HiBatteryLevel>()
                    .map { correctCondition -> entry.key to correctCondition.batteryInfo }
            }.toMap()
    )
}
