/*
 * Base for services that carry a one-way disposed flag and guard calls against it: throwIfDisposed
 * turns the flag into an SMException, checkAndLogIfDisposed turns it into a warning plus a
 * boolean, and the two asyncCond helpers check once before handing work to handler.asyncCond and
 * again inside the closure.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger

internal abstract class DisposableServiceImpl(
    val logger: Logger,
    val handler: Handler
) : Disposable {

    /**
     * Set only by dispose and never cleared, so once disposed a service stays disposed.
     */
    private var _disposed = false

    override fun dispose() {
        _disposed = true
    }

    override val disposed: Boolean
        get() = _disposed

    internal fun throwIfDisposed(message: String = "Service is disposed") {
        if (disposed) throw SMException(SMError.Disposed(message))
    }

    /**
     * Returns the flag so callers can bail out with one if, and writes a warning only when
     * disposed.
     */
    internal fun checkAndLogIfDisposed(message: String = "Service is disposed"): Boolean {
        if (disposed) logger.warning(TAG, message)
        return disposed
    }

    // Throws right away if already disposed; once queued, the work is skipped with a warning if disposed meanwhile.
    internal fun asyncCondCheckDisposed(
        notDisposedClause: String = "Service is disposed",
        work: () -> Unit
    ) {
        throwIfDisposed(notDisposedClause)

        handler.asyncCond {
            // Checked again because dispose can be called after the outer check; inside the
            // closure the result is logged rather than thrown.
            if (checkAndLogIfDisposed(notDisposedClause)) return@asyncCond

            work()
        }
    }

    // Like asyncCondCheckDisposed, but only logs instead of throwing when already disposed.
    internal fun asyncCondLogDisposed(
        messageIfDisposed: String = "Service is disposed",
        notDisposedOption: () -> Unit
    ) {
        if (checkAndLogIfDisposed(messageIfDisposed)) return

        handler.asyncCond {
            if (checkAndLogIfDisposed(messageIfDisposed)) return@asyncCond

            notDisposedOption()
        }
    }

}
