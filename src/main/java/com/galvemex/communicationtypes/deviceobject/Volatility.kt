package com.galvemex.communicationtypes.deviceobject

/**
 * How an object's value is kept across sessions and whether it is read from the device.
 */
enum class Volatility {
    /**
     * The volatility is not specified.
     */
    UNDEFINED,

    /**
     * The object can be volatile except for the Filesystem object that is always persistent
     */
    PERSISTENT,

    /**
     * The Object is volatile. If a Session is not transferred from the persistent cache, the Value is volatile.
     */
    VOLATILE,

    /**
     * The object is only filled locally and not fetched from the Hearing Instrument. (e.g. Measurement Result, Metadata)
     */
    NOT_TRACKED
}
