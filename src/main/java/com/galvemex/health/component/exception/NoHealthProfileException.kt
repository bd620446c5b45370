package com.galvemex.health.component.exception

/**
 * Reported either if [com.galvemex.health.HealthProfile.onboard] or
 * [com.galvemex.health.HealthProfile.update] was not invoked.
 */
public class NoHealthProfileException : HealthException(
    "HealthProfile is not defined"
)
