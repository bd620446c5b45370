/*
 * Holds the recorded time for each activity level.
 */
package com.galvemex.mobileapps.application.health.activity.data

data class UserActivityTime(val activityTimeMap: Map<ActivityTimeType, Long>) {

    enum class ActivityTimeType {
        NO_ACTIVITY, OFF_BODY_DETECTION, LOW, MEDIUM, HIGH
    }

    /**
     * Evaluated once at construction; an empty map sums to 0, giving false.
     */
    val isActivityTimeExisted: Boolean = activityTimeMap.values.sum() > 0
}
