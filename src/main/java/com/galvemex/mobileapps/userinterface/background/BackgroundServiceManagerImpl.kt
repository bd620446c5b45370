package com.galvemex.mobileapps.userinterface.background

import android.content.Context
import androidx.work.WorkManager
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.background.utils.BackgroundServiceConstants.HEALTH_SYNC_TIME
import com.galvemex.mobileapps.userinterface.background.utils.BackgroundServiceConstants.TIME_STAMP_TAG
import com.galvemex.mobileapps.userinterface.background.utils.BackgroundServiceConstants.WEARING_TIME_TAG
import com.galvemex.mobileapps.userinterface.background.utils.createPeriodicWorkRequest
import com.galvemex.mobileapps.userinterface.background.workers.UpdateTimeStampWorker
import com.galvemex.mobileapps.userinterface.background.workers.WearingTimeServiceWorker
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager

/**
 * The BackgroundServiceManagerImpl class is a helper class to execute periodic background work using Android WorkManager library.
 * It provides methods to initialize the background work service and cancel a running periodic job by tag.
 */
internal class BackgroundServiceManagerImpl(
    context: Context,
    private val platformLogger: PlatformLogger,
    private val applicationStateProvider: ApplicationStateProvider,
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val healthManager: HealthManager
) : BackgroundServiceManager {

    /**
     * WorkManager scheduler instance to manage periodic work.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context)

    /**
     * This observer listens to changes in the application's state and triggers actions based on whether the app is in the foreground or background.
     * When the app enters the foreground, it stops the health service and cancels any ongoing background work.
     * When the app enters the background, it initiates timestamp writing and wearing time service work requests.
     */
    private val applicationStateObserver = object : ApplicationStateObserver() {
        // A null state falls to the else branch, so nothing is scheduled or cancelled for it.
        override fun onApplicationStateChanged(applicationState: ApplicationState?) {
            when (applicationState) {
                // Entering the foreground stops the health service and then cancels every
                // WorkManager job, not only the two scheduled here.
                ApplicationState.FOREGROUND -> {
                    healthManager.stopService()
                    cancelAll()
                }

                // Each background transition re-enqueues both jobs; the UPDATE policy keeps one
                // job per tag instead of stacking duplicates.
                ApplicationState.BACKGROUND -> {
                    createTimeStampWritingWorkRequest()
                    createWearingTimeServiceWorkRequest()
                }

                else -> {
                    // Do nothing in the default case
                }
            }
        }
    }

    /**
     * Starts background work by registering the application state observer.
     *
     * The periodic jobs themselves are scheduled once the application moves to the background.
     */
    override fun initBackgroundWork() {
        // Only registers the observer; no job exists until the first BACKGROUND state arrives.
        applicationStateProvider.registerObserver(applicationStateObserver)
    }

    /**
     * Cleans up resources when the BackgroundServiceManagerImpl object is garbage collected.
     *
     * This method is responsible for unregistering the application state observer
     * so that it is no longer listening for application state changes once this
     * object has been removed from memory.
     */
    protected fun finalize() {
        // Runs only if the garbage collector finalizes this object, so the observer stays
        // registered for as long as the provider keeps a reference to it.
        applicationStateProvider.unregisterObserver(applicationStateObserver)
    }

    /**
     * Creates and schedules a periodic work request to write timestamps.
     *
     * The request is only scheduled if the pairing workflow cannot be started.
     * It runs every 15 minutes using the WorkManager, includes network constraints
     * and is tagged for identification. A message is logged once the periodic job is started.
     */
    private fun createTimeStampWritingWorkRequest() {
        // Timestamp writing is skipped while the pairing workflow can still start; the wearing
        // time job is scheduled either way.
        if (!pairingWorkflowManager.canStart()) {
            // Uses HEALTH_SYNC_TIME, which is 15 minutes, the shortest period WorkManager accepts
            // for periodic work.
            workManager.createPeriodicWorkRequest<UpdateTimeStampWorker>(
                TIME_STAMP_TAG,
                HEALTH_SYNC_TIME
            )
            platformLogger.log(LogLevel.INFO, "Periodic job for timestamp writing is started")
        }
    }

    /**
     * Creates a periodic work request for syncing wearing time data.
     *
     * This method schedules a background service that executes every 15 minutes
     * when the device is connected to a network.
     */
    private fun createWearingTimeServiceWorkRequest() {
        // Scheduled on every background transition regardless of pairing state, with the same 15
        // minute interval and network constraint.
        workManager.createPeriodicWorkRequest<WearingTimeServiceWorker>(
            WEARING_TIME_TAG,
            HEALTH_SYNC_TIME
        )
        platformLogger.log(LogLevel.INFO, "Periodic job for wearing time data is started")
    }

    /**
     * Cancels a running periodic job with the specified tag.
     *
     * This function cancels all WorkManager tasks that were queued with the given tag.
     * It logs a message indicating that the job has been canceled.
     *
     * @param tag The tag identifying the job to be canceled.
     */
    override fun cancelByTag(tag: String) {
        // Cancels every request carrying this tag, including one-time requests that share it.
        workManager.cancelAllWorkByTag(tag)
        platformLogger.log(LogLevel.INFO, "Periodic job with tag $tag is canceled")
    }

    /**
     * Cancels all currently running periodic jobs.
     *
     * This function calls the WorkManager to cancel all queued work requests,
     * including periodic work. It also logs a message indicating that all jobs have been canceled.
     */
    override fun cancelAll() {
        // Cancels all work in this app's WorkManager, including jobs enqueued elsewhere.
        workManager.cancelAllWork()
        platformLogger.log(LogLevel.INFO, "All periodic jobs are canceled")
    }
}
