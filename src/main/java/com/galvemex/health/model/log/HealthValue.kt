/*
 * Sealed, so health values such as HeartRate stay within this module and package.
 */
package com.galvemex.health.model.log

sealed interface HealthValue<T> : StatisticsValue<T>
