/*
 * Callbacks for a discovery listener: highlight one device by its handle id, or reload the whole
 * device list.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery

import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo

interface DiscoveryEventObserver {
    fun onHighlightDevicesSet(deviceHandleId: Int)

    fun onReloadDiscoveredDevices(devices: Collection<FittingDevicesInfo>)
}
