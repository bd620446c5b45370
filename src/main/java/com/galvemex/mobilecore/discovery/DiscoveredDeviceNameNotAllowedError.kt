package com.galvemex.mobilecore.discovery

/**
 * Error triggered when SDK device discovery process finds a device whose
 * name is not allowed.
 */
public data object DiscoveredDeviceNameNotAllowedError : DiscoveredDeviceError()
