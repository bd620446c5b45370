package com.galvemex.mobilecore.discovery

/**
 * Error thrown when a technical issue occurred during the pairing of the device or during its connection and bonding afterward.
 */
public class DiscoveredDeviceConnectionError(cause: Throwable) : DiscoveredDeviceError(cause)
