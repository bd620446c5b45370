package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RecurringHandler
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty

/**
 * Wires the service's handlers to tracked remote control properties. Error and warning may
 * legitimately be absent, so they use the nullable registration; the preset kit is registered with
 * the non-nullable variant.
 */
internal class RegisterAdvancedRemoteControlEventsHandler(private val service: AdvancedRemoteControlServiceImpl) :
    (RecurringHandler<AdvancedRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) -> Unit {
    override fun invoke(recurring: RecurringHandler<AdvancedRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) {
        recurring.handleNullable(RemoteControlTrackableProperty.LAST_ERROR, LastErrorEventHandler(service))
        recurring.handleNullable(RemoteControlTrackableProperty.LAST_WARNING, LastWarningEventHandler(service))
        recurring.handle(RemoteControlTrackableProperty.PRESET_KIT, PresetKitEventHandler(service))
    }
}
