/*
 * Runs work on a Handler's looper thread, inline when the caller is already on it and posted
 * otherwise; syncCond blocks the caller until work returns its value.
 */
package com.galvemex.mobilecore.extensions

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.android.asCoroutineDispatcher

fun Handler.asyncCond(work: () -> Unit) {
    if (this.looper == Looper.myLooper()) {
        work()
    } else {
        this.post { work() }
    }
}

fun <T> Handler.syncCond(work: () -> T): T {
    return runBlocking(this.asCoroutineDispatcher().immediate) {
        work()
    }
}

fun Handler.assertIsCurrent() {
    assert(this.looper == Looper.myLooper())
}
