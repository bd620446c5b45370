package com.galvemex.health.component.exception

/**
 * Reported when access point doesn't have any corresponding method implemented yet.
 */
public class UnexpectedApiCallException : HealthException(
    "Requested API call is not supported at all or not implemented yet"
)
