package com.galvemex.health.component.exception

/**
 * Reported when user passes invalid date to the API.
 */
public class InvalidDateException(message: String) : HealthException(message)
