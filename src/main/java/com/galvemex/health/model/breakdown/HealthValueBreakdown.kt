package com.galvemex.health.model.breakdown

import com.galvemex.health.common.DateInterval
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.log.calculateDivider
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime

private const val ONE_DAY_COUNT = 1

/**
 * Breakdown of health values with associated date intervals.
 *
 * @property breakdownData list of breakdown items, each item contains a data and the corresponding
 * time interval
 * @property breakdownFetchInterval [DateInterval] of the fetched data
 */
data class HealthValueBreakdown<T : HealthValue<T>>(
    val breakdownData: List<Item<T>>,
    val breakdownFetchInterval: DateInterval,
) {
    /**
     * A breakdown item with data and the corresponding time interval
     *
     * @property data health value aggregated data
     * @property interval [DateInterval] corresponding to current data
     * @property accuracy [ReconstructedTime.Accuracy] of correspondent interval
     */
    data class Item<T : HealthValue<T>>(
        val data: T,
        val interval: DateInterval,
        val accuracy: ReconstructedTime.Accuracy?,
    ) {
        /**
         * Converts the breakdown item data to an average value.
         *
         * @param timeUnit [AverageStatisticsTimeUnit] unit to be used to convert data
         * @return [HealthValueBreakdown.Item] data converted to an average value
         */
        internal fun average(timeUnit: AverageStatisticsTimeUnit): Item<T> {
            // The divider counts how many time units of the given kind fit into this item's
            // interval; scaling by its inverse turns a total into a per-unit average.
            val divider = timeUnit.calculateDivider(this.interval)
            // The factor is 1 over the divider, so a divider of 7 gives about 0.143 and scales the
            // value to one seventh.
            val dividerFactor = 1 / divider
            return copy(data = this.data.multiply(dividerFactor))
        }
    }

    /**
     * Converts the breakdown data to an average value if more than one day has been fetched.
     *
     * @param averageTimeUnit [AverageStatisticsTimeUnit] unit to be used to fetch data
     * @return [HealthValueBreakdown] data converted to an average value if more than one day has been fetched
     */
    fun convertToAverage(averageTimeUnit: AverageStatisticsTimeUnit): HealthValueBreakdown<T> {
        // A null first item means nothing was fetched.
        val firstDataFetched = breakdownData.firstOrNull()
        val dataFetchedInterval = firstDataFetched?.interval

        // if less than or equal to one day do not calculate average
        val daysDifference = dataFetchedInterval?.daysDuration ?: ONE_DAY_COUNT
        // Only the first item's interval decides the branch, so every item is assumed to cover the
        // same length; an empty list falls back to one day and is returned unchanged.
        val isLessThanOrEqualToOneDay = daysDifference <= ONE_DAY_COUNT
        return if (isLessThanOrEqualToOneDay) {
            this
        } else {
            // The fetch interval is kept as is, so only the values change, not the range they
            // describe.
            val averageBreakdownData = breakdownData.map { item -> item.average(averageTimeUnit) }
            HealthValueBreakdown(averageBreakdownData, breakdownFetchInterval)
        }
    }
}
