/*
 * Reduces health log items to single totals: whole values added with plus, a selected numeric
 * field per value, or the sum of the items' durations.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.MetricType
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

private const val INT_ZERO_DURATION = 0

fun <T : HealthValue<T>> HealthLog<T>.numeric(metricType: MetricType): T =
    if (items.isEmpty()) defaultItem<T>(metricType)
    else items.map { it.value }.reduce { acc, t -> acc.plus(t) }

fun <T : HealthValue<T>> List<HealthLog.Item<T>>.numeric(metricType: MetricType): T =
    HealthLog(this).numeric(metricType)

/**
 * The fold starts from 0, so an empty log totals 0.
 */
fun <T : HealthValue<T>> HealthLog<T>.totalBy(selector: (T) -> Int): Int =
    items.map { it.value }.fold(0) { acc, item -> acc + selector(item) }

fun <T : HealthValue<T>> HealthLog<T>.totalByDouble(selector: (T) -> Double): Double =
    items.map { it.value }.fold(0.0) { acc, item -> acc + selector(item) }

fun <T : HealthValue<T>> List<HealthLog.Item<T>>.totalDuration() =
    if (isEmpty()) INT_ZERO_DURATION
    else map { it.context.interval.duration }.reduce { acc, duration -> acc + duration }
