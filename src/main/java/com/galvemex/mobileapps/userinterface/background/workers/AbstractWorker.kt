package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.dispatcher.DispatcherType
import kotlinx.coroutines.withContext

/**
 * An abstract class representing a background worker that executes tasks in a coroutine context.
 *
 * The work defined by [executeInBackground] is run on the IO dispatcher.
 *
 * @property dispatcherProviderFactory A factory providing the dispatcher used for executing background tasks.
 */
abstract class AbstractWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val dispatcherProviderFactory: DispatcherProviderFactory
) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // executeInBackground runs on the IO dispatcher from the factory, so subclasses may block
        // there.
        return withContext(dispatcherProviderFactory.getDispatcher(DispatcherType.IO)) {
            // Its Result is returned unchanged to WorkManager, which decides on retries and
            // completion.
            executeInBackground()
        }
    }
    /**
     * Executes the background work defined in the subclass.
     *
     * @return A [Result] indicating the success or failure of the task.
     */
    abstract suspend fun executeInBackground(): Result
}
