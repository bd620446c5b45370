package com.galvemex.mobilecore.discovery

/**
 * Error thrown when the MobileCore is configured to block bimodal devices and the discovered
 * device is a bimodal device.
 */
public data object DiscoveredDeviceBimodalDeviceBlockingError : DiscoveredDeviceError() {
    /**
     * Needed because no cause is passed, so the inherited message would be null.
     */
    override val message: String = "MobileCore is configured to block bimodal devices"
}
