/*
 * Pairs the current boot cycle with optional log items for each metric and exposes the items that
 * are present as one list.
 */
package com.galvemex.health.model.log

import com.galvemex.health.model.bootcycle.BootCycle

data class CurrentIntervalMeasurements(
    val currentBootCycle: BootCycle,
    private val stepCountItem: HealthLog.Item<StepCount>? = null,
    private val distanceItem: HealthLog.Item<Distance>? = null,
    private val energyItem: HealthLog.Item<Energy>? = null,
    private val activityLevelTimeItem: HealthLog.Item<ActivityLevelTime>? = null,
    private val ambientTimeItem: HealthLog.Item<AmbientTime>? = null,
    private val streamingTimeItem: HealthLog.Item<StreamingTime>? = null
) {
    /**
     * Built once at construction, so null items are dropped in a fixed order. For example, an
     * instance holding only energyItem yields a one-element list.
     */
    val items: List<HealthLog.Item<out HealthValue<*>>> =
        listOfNotNull(stepCountItem, distanceItem, energyItem, activityLevelTimeItem, ambientTimeItem, streamingTimeItem)
}
