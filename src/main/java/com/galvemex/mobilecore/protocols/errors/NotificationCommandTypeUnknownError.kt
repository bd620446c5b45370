/*
 * Notification error whose message gives the unknown command type ID as a decimal unsigned byte.
 */
package com.galvemex.mobilecore.protocols.errors

class NotificationCommandTypeUnknownError(actual: UByte) : NotificationError() {
    override val message = "Notification Command Type unknown for ID $actual."
}
