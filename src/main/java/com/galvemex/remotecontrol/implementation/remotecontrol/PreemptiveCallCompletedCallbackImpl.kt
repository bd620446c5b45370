/*
 * Adapts two optional lambdas to PreemptiveCallCompletedCallback; each callback runs its lambda
 * when one was given and otherwise does nothing.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.PreemptiveCallCompletedCallback

internal data class PreemptiveCallCompletedCallbackImpl(
    private val onCompleted: (() -> Unit)?,
    private val onPreemted: (() -> Unit)?) : PreemptiveCallCompletedCallback {

    override fun preempted() {
        this.onPreemted?.invoke()
    }

    override fun completed() {
        this.onCompleted?.invoke()
    }
}
