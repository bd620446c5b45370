package com.galvemex.health.component.exception

/**
 * Reported when user asks for not-full weekly, rolling or aggregated data,
 * and start date of the request is not actually starting the interval or end is not its end.
 */
public class InvalidDateIntervalException(message: String) : HealthException(message)
