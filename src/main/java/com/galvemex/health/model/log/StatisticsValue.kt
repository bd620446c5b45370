/*
 * Extends ArithmeticalType with double and int views and a zero check.
 */
package com.galvemex.health.model.log

interface StatisticsValue<T> : ArithmeticalType<T> {
    val doubleValue: Double

    val intValue: Int

    val isZeroValue: Boolean
}
