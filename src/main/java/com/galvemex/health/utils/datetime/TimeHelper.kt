/*
 * Wraps the system clock so callers read current epoch milliseconds.
 */
package com.galvemex.health.utils.datetime

object TimeHelper {

    /** Wrapper around [System.currentTimeMillis]. */
    fun currentTimeMillis() =
        System.currentTimeMillis()
}
