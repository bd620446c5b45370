/*
 * Forwards the interruption flag to the model service; without a model service the call does
 * nothing.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal class SetInterruptionAction(private val isInterrupted: Boolean) : () -> Unit {
    override fun invoke() {
        Factory.remoteSupportService?.setInterruption(isInterrupted)
    }
}
