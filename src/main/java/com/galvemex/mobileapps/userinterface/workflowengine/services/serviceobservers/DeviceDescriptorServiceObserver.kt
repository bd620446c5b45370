/*
 * Relays device-information changes from the base observer to an optional callback, posting each
 * one to the main thread before the callback sees it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services.serviceobservers

import com.galvemex.mobileapps.userinterface.DeviceInformation
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class DeviceDescriptorServiceObserver(
    private val onDeviceInfoChanged: ((deviceInformation: ArrayList<DeviceInformation>) -> Unit)? = null
) : com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver() {

    override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
        // The callback runs later on the main thread, not on the thread that called
        // onStateChanged, and gets the same list reference.
        ThreadHelper.postOnMainThread {
            onDeviceInfoChanged?.invoke(deviceInformation)
        }
    }
}
