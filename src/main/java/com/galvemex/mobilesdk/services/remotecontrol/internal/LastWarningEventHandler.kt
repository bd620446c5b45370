/*
 * Forwards last-warning events from a RemoteControl cascade to the service's
 * handleLastWarningEvent.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

internal class LastWarningEventHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>, Unit> {
    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        // The call is skipped while the cascade is registering, so warnings are only handled
        // outside registration.
        if (!cascade.isRegistering) service.handleLastWarningEvent(cascade)
    }
}
