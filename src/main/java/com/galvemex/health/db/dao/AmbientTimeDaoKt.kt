@file:JvmName("AmbientTimeDaoKt")

package com.galvemex.health.db.dao

/**
 * This is interpolated into the ambient_time queries, so changing it changes every one of them at
 * compile time.
 */
internal const val STREAMING_DURATION = "streaming_duration"
private const val STREAMING_DURATION_DEFAULT_VALUE = 0
