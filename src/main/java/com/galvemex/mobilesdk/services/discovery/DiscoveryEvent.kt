package com.galvemex.mobilesdk.services.discovery

/** Represents an event in the [DiscoveryService]. */
sealed class DiscoveryEvent(val device: DiscoveredDevice) {
    /** Device discovered. */
    class DeviceDiscovered(device: DiscoveredDevice) : DiscoveryEvent(device)
    /** Device disappeared. */
    class DeviceDisappeared(device: DiscoveredDevice) : DiscoveryEvent(device)
    /** Device button pressed. */
    class DeviceButtonPressed(device: DiscoveredDevice) : DiscoveryEvent(device)
}
