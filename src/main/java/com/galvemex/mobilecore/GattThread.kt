/*
 * Starts its own HandlerThread when built and exposes a Handler that posts work onto that thread's
 * looper.
 */
package com.galvemex.mobilecore

import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d

internal class GattThread(logger: Logger) : HandlerThread("MobileCore GattCallback thread") {

    val handler: Handler

    init {
        // Must run before reading looper, which waits for the running thread to create it.
        start()
        logger.d { "$name started (ID: $id)" }
        handler = Handler(looper)
    }
}
