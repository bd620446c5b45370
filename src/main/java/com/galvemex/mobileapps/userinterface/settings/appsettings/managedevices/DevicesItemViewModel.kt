/*
 * Represents one row of the manage-devices list and exposes the device name, its side and a
 * side-specific picture to data binding.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import androidx.databinding.Bindable

import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class DevicesItemViewModel(@get:Bindable val deviceName: String, @get:Bindable val deviceSide: Side) : ViewModelBase() {

    @Bindable
    val deviceImage = if (deviceSide == Side.LEFT) R.drawable.manage_devices_left else R.drawable.manage_devices_right
}
