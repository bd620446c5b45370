/*
 * Seeds the service's device observables from a model device list and always reports true. Each
 * listed device is merged in, while a null list resets devices and deviceStates to empty.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.device.Device

internal class InitializeDevicesAction(
    private val devices: List<Device>?,
    private val service: RemoteSupportServiceImpl
) : () -> Boolean {
    override fun invoke(): Boolean {
        devices?.forEach { device -> service.updateDeviceState(device) }
            ?: run {
                service.devices.setValue(setOf())
                service.deviceStates.setValue(mutableMapOf())
            }
        return true
    }
}
