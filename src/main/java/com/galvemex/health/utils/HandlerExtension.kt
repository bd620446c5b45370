package com.galvemex.health.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.android.asCoroutineDispatcher

private const val TAG = "HandlerExtension"

/**
 * Deliver async actions without any kind of wait for its fulfillment.
 * Runs immediately when already on the handler's looper, otherwise posts it.
 */
fun Handler.asyncCond(runnable: () -> Unit) {
    if (looper == Looper.myLooper()) {
        runnable()
    } else {
        post { runnable() }
    }
}

/**
 * Deliver sync actions accepting block, which you can use to wait for the result.
 */
fun <T> Handler.syncCond(callable: () -> T): T {
    // The immediate dispatcher runs the callable inline when already on this looper; otherwise the
    // caller blocks until the handler thread runs it, which deadlocks if that thread is waiting on
    // the caller.
    return runBlocking(asCoroutineDispatcher().immediate) {
        callable()
    }
}

/**
 * A mismatch is only logged with a stack trace; execution continues.
 */
fun Handler.assertIsCurrent() {
    if (looper != Looper.myLooper()) {
        Log.e(
            TAG,
            "Handler.assertIsCurrent() failed, current looper in use is from another thread.",
            Throwable()
        )
    }
}

@JvmName("asyncCondOn")
fun asyncCond(handler: Handler, runnable: () -> Unit) = handler.asyncCond(runnable)

@JvmName("syncCondOn")
fun <T> syncCond(handler: Handler, callable: () -> T): T = handler.syncCond(callable)
