/*
 * Runs as a background worker that refreshes the stored configuration timestamp and then queues a
 * new health data sync. On Android 12 and later, executeInBackground first checks the Bluetooth
 * connect permission and returns failure without touching configuration or scheduling anything if
 * it is missing. Otherwise it updates the timestamp through the configuration manager, then calls
 * setupHealthDataSync, which cancels pending work tagged "health_sync" and enqueues one
 * HealthSyncWorker request.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory

//region Implementation

/**
 * Updates the configuration timestamp and schedules a health data sync
 */
class UpdateTimeStampWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val configurationManager: ConfigurationManager,
    dispatcherProviderFactory: DispatcherProviderFactory,
) : AbstractWorker(context, workerParameters, dispatcherProviderFactory) {
    /**
     * Executes the timestamp update in background
     *
     * @return success, or failure if the Bluetooth connect permission is missing
     *
     * @see AbstractWorker.executeInBackground
     */
    override suspend fun executeInBackground(): ListenableWorker.Result {

        // The runtime Bluetooth connect permission exists only from API level 31 (S), so older
        // devices skip this check and go straight to the update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return Result.failure()
            }
        }

        configurationManager.whileStarted { it.updateTimestamp() }

        setupHealthDataSync()

        return Result.success()
    }

    private fun setupHealthDataSync() {
        val healthSyncRequest = OneTimeWorkRequest.Builder(HealthSyncWorker::class.java)
            .addTag("health_sync")
            .build()
        // Cancelling by tag before enqueueing means repeated runs replace earlier requests
        // carrying this tag instead of piling them up.
        workManager.cancelAllWorkByTag("health_sync")
        workManager.enqueue(healthSyncRequest)
    }

    private val workManager: WorkManager = WorkManager.getInstance(context)

}
//endregion
