package com.galvemex.nativemonitoring.services.analytics.internal

import java.time.OffsetDateTime

/**
 * Provides the current offset date time.
 */
internal object OffsetDateTimeProvider {
    /**
     * Returns the current offset date time.
     */
    fun now(): OffsetDateTime = OffsetDateTime.now()
}
