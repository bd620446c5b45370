package com.galvemex.health.component.service.sync

/**
 * This enum defines how the local storage is prepared at the first sync.
 */
enum class FirstTimeSyncStrategy {
    /**
     * Keep all data
     */
    KEEP_ALL,

    /**
     * Drop the data for which we don't know when it happened from the first sync.
     */
    DROP_UNKNOWN_START_DATE,
}
