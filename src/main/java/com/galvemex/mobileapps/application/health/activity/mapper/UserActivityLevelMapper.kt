/*
 * Totals per-device activity times into one value per activity type. The plus operator sums two
 * ActivityLevelTime records field by field, and toActivityTimeTypeMap folds all map values with
 * it, then reads one summed field per ActivityTimeType and converts it with toLong. The device
 * keys supply nothing but their values.
 */
package com.galvemex.mobileapps.application.health.activity.mapper

import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime.ActivityTimeType
import com.galvemex.mobilesdk.services.health.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.DeviceInfo

/**
 * Adds every field pairwise, so recumbent and upright positions are summed even though the mapping
 * below ignores them.
 */
operator fun ActivityLevelTime.plus(toAdd: ActivityLevelTime): ActivityLevelTime {
    // copy keeps any fields not listed here from the left operand.
    return this.copy(
        noActivity = this.noActivity + toAdd.noActivity,
        lowActivity = this.lowActivity + toAdd.lowActivity,
        mediumActivity = this.mediumActivity + toAdd.mediumActivity,
        highActivity = this.highActivity + toAdd.highActivity,
        offBodyDetection = this.offBodyDetection + toAdd.offBodyDetection,
        recumbentPosition = this.recumbentPosition + toAdd.recumbentPosition,
        uprightPosition = this.uprightPosition + toAdd.uprightPosition
    )
}

/**
 * Map iteration order decides the fold order, which leaves the sums unchanged.
 */
fun Map<DeviceInfo, ActivityLevelTime>.toActivityTimeTypeMap(): Map<ActivityTimeType, Long> {
    // reduce throws on an empty collection, so the empty case returns an empty map instead.
    return if (this.values.isEmpty()) {
        emptyMap()
    } else {
        //Combine the entire ActivityLevelTime for all devices into one
        val totalActivityTime: ActivityLevelTime = this.values.reduce { last, next ->
            last + next
        }
        // Every ActivityTimeType gets a key, so a non-empty input yields all five entries. For
        // example, two devices with lowActivity 30 and 45 give LOW = 75.
        ActivityTimeType.entries.associateWith {
            // As an expression over an enum, when must be exhaustive, so a new ActivityTimeType
            // entry fails to compile here until it gets a branch.
            when (it) {
                ActivityTimeType.NO_ACTIVITY -> totalActivityTime.noActivity
                ActivityTimeType.OFF_BODY_DETECTION -> totalActivityTime.offBodyDetection
                ActivityTimeType.LOW -> totalActivityTime.lowActivity
                ActivityTimeType.MEDIUM -> totalActivityTime.mediumActivity
                ActivityTimeType.HIGH -> totalActivityTime.highActivity
            }.toLong()
        }
    }
}
