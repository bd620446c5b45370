@file:JvmName("HealthAnalyticsPayloadSizeKt")

package com.galvemex.health.component

/**
 * Same value as HealthAnalyticsPayloadSize.min but private to this file.
 */
private const val PAYLOAD_SIZE_MIN = 1
