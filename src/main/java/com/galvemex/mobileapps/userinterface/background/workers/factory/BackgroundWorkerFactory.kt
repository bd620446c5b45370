/*
 * Builds the app's background workers for WorkManager. The requested class name is matched, and
 * each worker gets the one shared manager or service it needs plus the dispatcher provider
 * factory. For any other name it returns null, which lets WorkManager fall back to its default way
 * of creating the worker.
 */
package com.galvemex.mobileapps.userinterface.background.workers.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.userinterface.SubmitWearingTimeService
import com.galvemex.mobileapps.userinterface.background.workers.HealthSyncWorker
import com.galvemex.mobileapps.userinterface.background.workers.UpdateTimeStampWorker
import com.galvemex.mobileapps.userinterface.background.workers.WearingTimeServiceWorker

class BackgroundWorkerFactory(
    private val healthManager: HealthManager,
    private val dispatcherProviderFactory: DispatcherProviderFactory,
    private val configurationManager: ConfigurationManager,
    private val submitWearingTimeService: SubmitWearingTimeService
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        when (workerClassName) {
            // Both sides of the match come from the same class reference, so renaming or moving a
            // worker class keeps the match working.
            UpdateTimeStampWorker::class.java.name -> UpdateTimeStampWorker(appContext, workerParameters, configurationManager, dispatcherProviderFactory)
            HealthSyncWorker::class.java.name -> HealthSyncWorker(appContext, workerParameters, healthManager, dispatcherProviderFactory)
            // A new worker type needs its own branch here, or it falls through to null and gets no
            // injected dependencies.
            WearingTimeServiceWorker::class.java.name -> WearingTimeServiceWorker(appContext, workerParameters, submitWearingTimeService, dispatcherProviderFactory)
            else -> null
        }
}
