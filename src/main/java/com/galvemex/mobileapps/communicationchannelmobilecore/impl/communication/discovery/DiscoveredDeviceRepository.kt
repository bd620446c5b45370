package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobilecore.DiscoveredDevice

// Simple class to hold discovered devices for later usage
class DiscoveredDeviceRepository {
    /**
     * Cleared on every start and filled by the discovery callbacks.
     */
    var discoveredDevices = arrayListOf<DiscoveredDevice>()
}
