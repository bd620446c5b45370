/*
 * Reads the remote control's last warning and hands it to the service's handleRcWarning, split by
 * side when needed. A combined warning is passed once without a side. An individual warning is
 * passed once for each side that has a value.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

internal class LastWarningAction(
    private val cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>,
    private val service: AdvancedRemoteControlServiceImpl
) : Function0<Unit> {

    override fun invoke() {
        // A null target and a missing warning both take the null branch and are only logged.
        when(val lastWarning = cascade.target?.lastWarning) {
            null -> service.logger.debug(cascade.TAG, "handleLastWarningEvent: No Warning to handle.", )

            is SideRelated.Combined<RemoteControlWarning> -> service.handleRcWarning(lastWarning.value)

            is SideRelated.Individual<RemoteControlWarning> -> {
                // Left is handled before right, and a side with no warning is skipped, so zero,
                // one or two calls can result.
                lastWarning.lvalue?.let {service.handleRcWarning(it, Side.LEFT)}
                lastWarning.rvalue?.let {service.handleRcWarning(it, Side.RIGHT)}
            }
        }
    }
}
