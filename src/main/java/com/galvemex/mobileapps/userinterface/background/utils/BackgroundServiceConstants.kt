package com.galvemex.mobileapps.userinterface.background.utils

/**
 * Object containing constants related to the background service functionality.
 *
 * This object defines various constants used for managing periodic background work,
 * such as unique work tags and sync intervals.
 */
object BackgroundServiceConstants {

    /**
     * Unique tag for the time stamp worker.
     *
     * This tag is used to identify the periodic work request for saving timestamp data.
     */
    const val TIME_STAMP_TAG = "time_stamp_tag"

    /**
     * The interval in minutes for periodic background work.
     */
    const val HEALTH_SYNC_TIME = 15L

    /**
     * Unique tag for the health sync worker.
     *
     * This tag is used to identify the work request for syncing health data.
     */
    const val HEALTH_SYNC_TAG = "health_sync"

    /**
     * Unique tag for the wearing time service worker.
     *
     * This tag is used to identify the periodic work request for wearing time data.
     * It allows the work manager to manage and cancel this specific worker if needed.
     */
    const val WEARING_TIME_TAG = "wearing_time_tag"
}
