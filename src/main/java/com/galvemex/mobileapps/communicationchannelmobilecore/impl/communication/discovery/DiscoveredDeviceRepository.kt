package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobilecore.DiscoveredDevice
import java.util.concurrent.CopyOnWriteArrayList

// Simple class to hold discovered devices for later usage
class DiscoveredDeviceRepository {
    /**
     * Cleared on every start and filled by the discovery callbacks on the service thread while
     * pairing searches it, so a copy-on-write list.
     */
    var discoveredDevices = CopyOnWriteArrayList<DiscoveredDevice>()
}
