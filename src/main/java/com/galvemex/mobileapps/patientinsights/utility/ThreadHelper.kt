/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread that
 * belongs to each ThreadHelper instance.
 */
package com.galvemex.mobileapps.patientinsights.utility

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadHelper {
    // FIELDS:
    // -----------------------------------------------------------------------------------------------------------------

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // PUBLIC METHODS
    // -----------------------------------------------------------------------------------------------------------------

    fun runOnFxResponseThread(runnable: Runnable) {
        // The task queues behind any task still running, and the call returns without waiting for
        // it.
        executor.execute(runnable)
    }
}
