/*
 * Forwards last-error events from a RemoteControl cascade to the service's handleLastErrorEvent.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

internal class LastErrorEventHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>, Unit> {
    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        // The call is skipped while the cascade is registering, so the service only hears about
        // errors outside registration.
        if (!cascade.isRegistering) service.handleLastErrorEvent(cascade)
    }
}
