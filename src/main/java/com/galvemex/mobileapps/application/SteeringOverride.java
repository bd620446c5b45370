/*
 * Four steering override choices: NONE, two boost modes, and UNKNOWN.
 */
package com.galvemex.mobileapps.application;

public enum SteeringOverride {
    NONE,
    COMFORT_BOOST,
    CLARITY_BOOST,
    UNKNOWN,
}
