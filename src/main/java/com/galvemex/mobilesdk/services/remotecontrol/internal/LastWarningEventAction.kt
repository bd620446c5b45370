/*
 * Turns the last warning of a remote control cascade into calls to the service's warning handler.
 * Matching warnings are reported once without a side, different ones per side, and a combined
 * value without a side.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

internal class LastWarningEventAction(private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>, private val service: BasicRemoteControlServiceImpl) :
    () -> Unit {

    override fun invoke() {
        // Null when there is no target or no last warning. Both cases fall to the else branch and
        // are only logged.
        val warningCode = cascade.target?.lastWarning
        when (warningCode) {
            // the same warning code on both sides is handled once, without a side
            is SideRelated.Individual -> {
                // Example: W3 on both sides gives one call with side null. W3 on the left and W5
                // on the right give a LEFT call, then a RIGHT call. Null on the left and W5 on the
                // right give only a RIGHT call.
                if (warningCode.lvalue == warningCode.rvalue) {
                    // If both sides are null they are equal and nothing is handled.
                    warningCode.lvalue?.let { service.handleRcWarning(warning = it, side = null) }
                } else {
                    warningCode.lvalue?.let { service.handleRcWarning(warning = it, side = Side.LEFT) }
                    warningCode.rvalue?.let { service.handleRcWarning(warning = it, side = Side.RIGHT) }
                }
            }
            is SideRelated.Combined -> service.handleRcWarning(warning = warningCode.value, side = null)
            else -> service.logger.debug(cascade.TAG, "handleWarningEvent: No warning to handle.")
        }
    }
}
