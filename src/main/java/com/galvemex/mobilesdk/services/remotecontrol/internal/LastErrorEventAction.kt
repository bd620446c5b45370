/*
 * Turns the last error of a remote control cascade into calls to the service's error handler. The
 * side argument is chosen from the shape of the side-related value.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

internal class LastErrorEventAction(private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>,  private val service: BasicRemoteControlServiceImpl) :
    () -> Unit {

    override fun invoke() {
        val eventCodeWithSide = cascade.target?.lastError
        // A null target or a null lastError reaches the else branch, which only logs.
        when (eventCodeWithSide) {
            // the same error code on both sides is handled once, without a side
            is SideRelated.Individual -> {
                // Example: left E1 and right E1 give one call with side null. Left E1 and right E2
                // give a LEFT call, then a RIGHT call. Left E1 and right null give a single LEFT
                // call.
                if (eventCodeWithSide.lvalue == eventCodeWithSide.rvalue) {
                    // When both sides are null they compare equal, so the let is skipped and no
                    // handler runs.
                    eventCodeWithSide.lvalue?.let { service.handleRcError(error = it, side = null) }
                } else {
                    // In this branch a null side is skipped, and the left call always comes before
                    // the right call.
                    eventCodeWithSide.lvalue?.let { service.handleRcError(error = it, side = Side.LEFT) }
                    eventCodeWithSide.rvalue?.let { service.handleRcError(error = it, side = Side.RIGHT) }
                }
            }

            is SideRelated.Combined -> service.handleRcError(error = eventCodeWithSide.value, side = null)
            else -> service.logger.debug(cascade.TAG, "handleLastErrorEvent: No Error to handle.")
        }
    }
}
