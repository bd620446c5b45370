package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.CallCompletedCallback

/**
 * Default implementation of [CallCompletedCallback]
 *
 * Will fire [onCompleted] method.
 * @property onCompleted lambda that will be invoked once [completed] is called.
 */
internal data class CallCompletedCallbackImpl(
    private val onCompleted: (() -> Unit)?
) : CallCompletedCallback {
    /**
     * Completes callback chain.
     */
    override fun completed() {
        // A null callback makes completion a no-op instead of an error.
        onCompleted?.invoke()
    }
}
