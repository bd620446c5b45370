package com.galvemex.mobilecore.utils

import javax.inject.Inject

/**
 * Provides methods to get the current system time.
 */
public class SystemTime @Inject constructor() {

    /**
     * Returns the current time in milliseconds.
     * @return the current time in ms
     */
    public fun currentTimeMillis(): Long = System.currentTimeMillis()
}
