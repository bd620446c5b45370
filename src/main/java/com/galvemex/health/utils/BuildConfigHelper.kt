/*
 * Holds a debug flag that is fixed to false for internal code.
 */
package com.galvemex.health.utils

internal object BuildConfigHelper {
    val DEBUG: Boolean = false
}
