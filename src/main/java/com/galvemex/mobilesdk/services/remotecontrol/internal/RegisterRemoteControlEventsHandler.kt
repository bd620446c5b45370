/*
 * Defines two registration functions that attach one handler per tracked RemoteControl property to
 * a RecurringHandler. One is for the advanced remote control service and one is for the basic one.
 * Each handler is constructed with the same service instance that the registration function was
 * given.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RecurringHandler
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty

/**
 * The advanced variant registers only the error, warning and preset kit handlers. Device info and
 * model state handlers are registered only by the basic variant below.
 */
internal class RegisterAdvancedRemoteControlEventsHandler(private val service: AdvancedRemoteControlServiceImpl) :
    (RecurringHandler<AdvancedRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) -> Unit {
    override fun invoke(recurring: RecurringHandler<AdvancedRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) {
        recurring.handleNullable(RemoteControlTrackableProperty.LAST_ERROR, LastErrorEventHandler(service))
        recurring.handleNullable(RemoteControlTrackableProperty.LAST_WARNING, LastWarningEventHandler(service))
        recurring.handle(RemoteControlTrackableProperty.PRESET_KIT, PresetKitEventHandler(service))
    }
}

/** Recurring handler for the remote control events. */
internal class RegisterRemoteControlEventsHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RecurringHandler<BasicRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) -> Unit {
    override fun invoke(
        recurringHandler: RecurringHandler<BasicRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>
    ) {
        // Error, warning and device info are registered through handleNullable, while model state
        // and preset kit go through handle. Each of the five properties gets exactly one handler
        // here.
        recurringHandler.handleNullable(RemoteControlTrackableProperty.LAST_ERROR, RemoteControlLastErrorCascade(service))
        recurringHandler.handleNullable(RemoteControlTrackableProperty.LAST_WARNING, RemoteControlLastWarningCascade(service))
        recurringHandler.handleNullable(RemoteControlTrackableProperty.DEVICE_INFO, RemoteControlDeviceInfoCascade(service))
        recurringHandler.handle(RemoteControlTrackableProperty.MODEL_STATE, RemoteControlModelStateCascade(service))
        recurringHandler.handle(RemoteControlTrackableProperty.PRESET_KIT, RemoteControlPresetKitCascade(service))
    }
}
