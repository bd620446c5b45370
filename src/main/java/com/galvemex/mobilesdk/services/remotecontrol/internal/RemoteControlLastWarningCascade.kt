/*
 * Forwards last-warning events from a remote control registration cascade to the service's warning
 * handler.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

internal class RemoteControlLastWarningCascade(
        private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) {
        // The call is skipped while the cascade is registering, so only changes made after
        // registration reach the handler.
        if (!cascade.isRegistering) {
            service.handleLastWarningEvent(cascade)
        }
    }
}
