/*
 * Runs one health data sync as a WorkManager job by turning HealthManager's callback-based sync
 * into a suspending result. executeInBackground waits until the onSyncFinished callback fires or
 * the Bluetooth permission check fails. AbstractWorker runs it on the IO dispatcher.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Worker class responsible for synchronizing health data.
 *
 * @property context The application context.
 * @property healthManager Manages health data synchronization.
 * @property dispatcherProviderFactory Provides the dispatcher for executing coroutines.
 */
internal class HealthSyncWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val healthManager: HealthManager,
    dispatcherProviderFactory: DispatcherProviderFactory
) :
    AbstractWorker(context, workerParameters, dispatcherProviderFactory) {

    override suspend fun executeInBackground(): Result {
        // The worker stays suspended until the continuation is resumed, and resuming twice would
        // throw, so hasResumed guards each resume.
        return suspendCancellableCoroutine { continuation ->

            val hasResumed = AtomicBoolean(false)
            // stopService runs on every callback, even after the result was delivered or the job
            // was cancelled.
            val syncAction: (List<Pair<Boolean, HealthSyncData?>>) -> Unit = {
                healthManager.stopService()
                if (!hasResumed.get() && continuation.isActive) {
                    hasResumed.set(true)
                    // Success needs only a non-empty list. The Boolean flags inside the pairs are
                    // not checked, so a single failed entry still yields success.
                    if (it.isNotEmpty()) {
                        continuation.resume(Result.success())
                    } else {
                        continuation.resume(Result.failure())
                    }
                }
            }

            // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S). Older versions skip
            // the check.
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }

            if (hasPermission) {
                healthManager.syncWhenMetricsAvailable(
                onSyncFinished = syncAction
            )
            } else if (!hasResumed.getAndSet(true)) {
                // Without permission the sync never starts, so the job fails at once instead of
                // waiting forever.
                continuation.resume(Result.failure())
            }
        }
    }
}
