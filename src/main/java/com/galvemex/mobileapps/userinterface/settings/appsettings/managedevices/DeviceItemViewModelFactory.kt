/*
 * Builds a DevicesItemViewModel for one device from its name and side. ManageDevicesViewModel
 * calls it once for each reported device.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import com.galvemex.mobileapps.audiologicalcore.Side

class DeviceItemViewModelFactory {
    fun createDevicesItemViewModel(deviceName: String, deviceSide: Side, hiType: String, imageVersion: String): DevicesItemViewModel {
        return DevicesItemViewModel(deviceName, deviceSide)
    }
}
