/*
 * Notification error whose message compares the PDU length it received with the expected length of
 * 2.
 */
package com.galvemex.mobilecore.protocols.errors

class NotificationShortPduError(actual: Int) : NotificationError() {
    override val message: String = "NOTIFICATION PDU too short. ($actual instead of 2)"
}
