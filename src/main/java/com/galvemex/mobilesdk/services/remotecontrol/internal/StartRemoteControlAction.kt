package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.ServiceState

/** Creates the remote control instance. Sets the state to STARTING. */
internal class StartRemoteControlAction(private val service: BasicRemoteControlServiceImpl) : () -> Unit {
    override fun invoke() {
        // Reuses an existing instance, so repeated starts never create a second remote control;
        // the device list is read only on first creation.
        if (service.remoteControl == null) {
            service.remoteControl = service.rcFactory.getRemoteControl(service.devices.value)
        }
        // The state moves to STARTING even when the instance already existed.
        service.setServiceState(ServiceState.STARTING)
    }
}
