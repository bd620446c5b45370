package com.galvemex.mobilesdk.common.internal

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

/**
 * Executes work asynchronously on the handler's looper.
 *
 * If the current looper is the same as the handler's looper the work is executed synchronously right away.
 *
 * @param work Work to be executed
 */
internal fun Handler.asyncCond(work: () -> Unit) {
    // Running inline on the handler's own thread keeps the work in order with that thread's
    // current call instead of queuing it behind later messages.
    if (looper == Looper.myLooper()) {
        work()
    } else {
        post { work() }
    }
}

/**
 * Executes work synchronously on the handler's looper.
 *
 * If the current looper is the same as the handler's looper the work is executed synchronously right away.
 *
 * @param work Work to be executed
 */
internal fun <T> Handler.syncCond(work: () -> T) = runBlocking(
    asCoroutineDispatcher().immediate,
) {
    work()
}

/**
 * Asserts that the current looper is the same as the handler's looper.
 */
internal fun Handler.assertIsCurrent() {
    // A mismatch only logs with a stack trace and does not throw, so the caller keeps running on
    // the wrong thread.
    if (looper != Looper.myLooper()) {
        Log.e(
            TAG,
            "Handler.assertIsCurrent() failed, current looper in use is from another thread. " +
                "This is possibly a bug, please report this error to the GalvemexMobile SDK developers. ",
            Throwable(),
        )
    }
}
