package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DateInterval

/**
 * @property items List of statistic measurements breakdown for smaller time intervals which contain a measurement value and interval for it.
 * @property fetchInterval Interval for which you requested the fetch.
 */
public data class HealthStatisticsBreakdown<T : HealthValue>(
    val items: List<Item<T>>,
    val fetchInterval: DateInterval
) {
    /**
     * @property interval Interval for which's the measurement value was collected from.
     * @property healthValue Single measurement value for the interval which is broken down from.
     * @property accuracy Accuracy of the returned value.
     */
    public data class Item<T : HealthValue>(
        val interval: DateInterval,
        val healthValue: T,
        val accuracy: ValueAccuracy
    ) {
        /**
         * The accuracy applies to one breakdown item only, so a single breakdown can mix EXACT,
         * APPROXIMATE and UNDEFINED items. Callers should check it before plotting or summing item
         * values, because an UNDEFINED item still carries a health value.
         */
        public enum class ValueAccuracy {
            /**
             * Value is measured completely. No assumptions have been made on the dataset.
             */
            EXACT,

            /**
             * Value has been determined using approximation based on the dataset for the interval.
             */
            APPROXIMATE,

            /**
             * Value cannot be determined with enough accuracy for the interval.
             */
            UNDEFINED
        }
    }
}
