package com.galvemex.health.component.exception

/**
 * Reported when the feature requested isn't supported by any of the dispatched devices.
 */
public class IllegalDeviceSetException : HealthException(
    "Requested feature isn't supported by any of dispatched devices"
)
