package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

import android.os.Handler

/**
 * A provider of a handler to schedule calls.
 */
interface HandlerProvider {
    /**
     * Android Handler used to schedule calls; posted work runs on its Looper's thread.
     */
    val handler: Handler
}
