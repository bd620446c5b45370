package com.galvemex.mobilecore.discovery

/**
 * Error thrown when the discovered device's advertisements lead to the conclusion, that the device is not supported by the current MobileCore configuration.
 */
public data object DiscoveredDeviceNotSupportedError : DiscoveredDeviceError()
