/*
 * Singleton error for a single-request send that returned an empty list.
 */
package com.galvemex.mobilecore.device.hp

internal data object HpAccessNoResponseError : Exception() {
    override val message: String = "No response was returned when trying to send."
}
