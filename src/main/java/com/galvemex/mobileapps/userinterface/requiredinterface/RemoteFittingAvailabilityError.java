package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * One reason why remote fitting cannot be run right now.
 */
public enum RemoteFittingAvailabilityError {
    /** The battery level of one or more hearing devices is below a certain threshold */
    BATTERY_BELOW_THRESHOLD,

    /** Not all expected sides are paired. */
    HAS_MISSING_SIDES,

    /** There is no stable Internet Connection available */
    NO_INTERNET,

    /** One or more objects are not supported on this environment. */
    UNSUPPORTED_OBJECTS
}
