package com.galvemex.mobilecore.discovery

/**
 * Abstract definition of all possible discovered device errors.
 * This is subclassed by the actual device discovery errors, such as
 * [com.galvemex.mobilecore.discovery.DiscoveredDeviceConnectionError].
 */
public sealed class DiscoveredDeviceError(cause: Throwable? = null) : Exception(cause)
