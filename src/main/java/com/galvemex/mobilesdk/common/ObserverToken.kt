package com.galvemex.mobilesdk.common

import android.os.Handler
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult

/**
 * A token for unregistering an observer that has been registered, e.g. with `Observable::register`.
 *
 * Calling `unregister` explicitly is thread-safe: it can be called on any handler.
 */
class ObserverToken(
    private val handler: Handler,
    private val logger: Logger,
    private val removalClosure: () -> Unit
) {
    /**
     * Only read and written inside posts to the handler, apart from the check in `finalize`.
     */
    private var unregistered = false

    /**
     * The optional callback always gets Success, even when the token was already unregistered.
     */
    fun unregister(result: ((AsyncResult.Success<Unit, Unit>) -> Unit)? = null) {
        handler.asyncCond {
            // The guard makes repeated calls remove the observer only once.
            if (!unregistered) {
                removalClosure()
            }
            unregistered = true
            result?.invoke(AsyncResult.Success(Unit))
        }
    }

    /**
     * A fallback for tokens dropped without `unregister`; it posts the removal to the handler and
     * never blocks the finalizer thread.
     */
    protected fun finalize() {
        if (!unregistered) {
            logger.logMessage(
                MessageSeverity.ERROR,
                this.TAG,
                "ObserverToken is being garbage collected, but is not unregistered. Unregister now."
            )
            unregister()
        }
    }
}
