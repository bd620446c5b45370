package com.galvemex.mobileapps.userinterface.background

/**
 * Interface used to control periodic background services.
 */
interface BackgroundServiceManager {

    /**
     * Initializes recurring background jobs to be executed periodically.
     */
    fun initBackgroundWork()

    /**
     * Cancels a running periodic job with the specified tag.
     *
     * @param tag The tag identifying the job to be canceled.
     */
    fun cancelByTag(tag: String)

    /**
     * Cancels all currently running periodic jobs.
     *
     * This will stop all work managed by the WorkManager.
     */
    fun cancelAll()
}
