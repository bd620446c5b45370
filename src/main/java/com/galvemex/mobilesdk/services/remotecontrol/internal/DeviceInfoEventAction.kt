/*
 * Handles a device info event from a remote control cascade. It logs the left and right values at
 * debug level, then hands the device info to the service's persistency.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

internal class DeviceInfoEventAction(
    private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>,
    private val service: BasicRemoteControlServiceImpl
) : () -> Unit {

    override fun invoke() {
        // A null target or null device info makes both sides null. The log then prints "null", and
        // update receives null.
        val deviceInfoLeft = cascade.target?.deviceInfo?.lvalue
        val deviceInfoRight = cascade.target?.deviceInfo?.rvalue
        val logMessage = "Received DeviceInfo event, Left: $deviceInfoLeft Right: $deviceInfoRight"
        service.logger.debug(cascade.TAG, logMessage)

        service._persistency.update(cascade.target?.deviceInfo)
    }
}
