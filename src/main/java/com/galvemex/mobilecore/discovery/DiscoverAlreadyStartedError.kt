package com.galvemex.mobilecore.discovery

/**
 * Error thrown when discovery is started repeatedly (prior to stopping
 * the first run)
 */
public data object DiscoverAlreadyStartedError : DiscoveryError()
