package com.galvemex.mobilesdk.services.health

/**
 * The metric passed to a fetch decides which HealthValue type comes back as T. Callers must choose
 * T to match the type listed on each constant, such as DailyHeartRateStatistics for
 * HEART_RATE_STATISTICS, or the generic result will not hold the expected values.
 */
public enum class HealthStatisticsMetric {
    /**
     * Number of steps taken.
     *
     * `Total` - Integer
     * `Average` - Integer
     */
    STEP_COUNT,

    /**
     * Duration when hearing device was used.
     *
     * `Total` - [seconds]
     * `Average` - [seconds]
     */
    USAGE_TIME,

    /**
     * Distance traversed by user.
     *
     * `Total` - [meters]
     * `Average` - [meters]
     */
    DISTANCE,

    /**
     * Heart rate statistics measures during the day.
     *
     * `Total` - [DailyHeartRateStatistics]
     * `Average` - [DailyHeartRateStatistics]
     */
    HEART_RATE_STATISTICS,

    /**
     * Ambient noise sound pressure level statistics measured during the day.
     *
     * `Total` - [DailyAmbientTimeStatistics]
     * `Average` - [DailyAmbientTimeStatistics]
     */
    AMBIENT_TIME_STATISTICS,

    /**
     * Time spent with a specific activity level.
     *
     * `Total` - [ActivityLevelTimes]
     * `Average` - [ActivityLevelTimes]
     */
    ACTIVITY_LEVEL_TIME,

    /**
     * User defined energy expenditure.
     *
     * `Total` - [Energy]
     * `Average` - [Energy]
     */
    ENERGY,

    /**
     * Duration when hearing device was being actively streamed.
     *
     * `Total` - [seconds]
     * `Average` - [seconds]
     */
    STREAMING_TIME;
}
