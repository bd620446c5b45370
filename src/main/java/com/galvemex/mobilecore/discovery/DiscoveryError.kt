package com.galvemex.mobilecore.discovery

/**
 * Abstract definition of all possible discovery errors.
 * This is subclassed by the actual device discovery errors
 * such as [com.galvemex.mobilecore.discovery.DiscoverAlreadyStartedError].
 */
public sealed class DiscoveryError : Exception()
