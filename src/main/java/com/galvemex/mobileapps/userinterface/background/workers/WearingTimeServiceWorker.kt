/*
 * Runs as a background worker that asks SubmitWearingTimeService to submit wearing time data, but
 * only with the Bluetooth connect permission on Android 12 and later. executeInBackground first
 * ensures a coroutine scope through initScope. It then resumes a suspended continuation with
 * failure when the permission is missing, or with success right after submitDataAsync returns.
 * Once the result is produced, it cancels and clears that scope.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.dispatcher.DispatcherType
import com.galvemex.mobileapps.userinterface.SubmitWearingTimeService
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

//region Implementation

/**
 * Submits wearing time data in background.
 *
 */
class WearingTimeServiceWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val submitWearingTimeService: SubmitWearingTimeService,
    private val dispatcherProviderFactory: DispatcherProviderFactory
) : AbstractWorker(context, workerParameters, dispatcherProviderFactory) {

    private fun initScope() {
        if (scope == null) {
            // A SupervisorJob keeps one failing child from cancelling the others; the handler
            // added below prints uncaught exceptions rather than propagating them.
            val job = SupervisorJob() + dispatcherProviderFactory.getDispatcher(DispatcherType.IO)

            val errorHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }

            scope = CoroutineScope(job + errorHandler)
        }
    }

    private var scope: CoroutineScope? = null

    override suspend fun executeInBackground(): ListenableWorker.Result {
        initScope()

        return suspendCancellableCoroutine { cont ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    cont.resume(Result.failure())
                    return@suspendCancellableCoroutine
                }
            }
            submitWearingTimeService.submitDataAsync()
            cont.resume(Result.success())
        }.apply {
            // This runs after the continuation resumes with either result, so each run ends with
            // no scope and the next initScope call builds a fresh one.
            scope?.cancel()
            scope = null
        }
    }
}
//endregion
