package com.galvemex.mobilecore.discovery

/**
 * Error thrown when no descriptor is available for the discovered device.
 */
public class DiscoveredDeviceDescriptorUnavailableError(cause: Throwable) : DiscoveredDeviceError(cause)
