/*
 * Notification error for a PDU whose protocol ID differs from ProtocolType.NOTIFICATION.id; a null
 * actual is printed as null.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.ProtocolType

class NotificationWrongProtocolIdError(actual: UByte?) : NotificationError() {
    override val message: String = "NOTIFICATION PDU has wrong Protocol ID. ($actual instead of ${ProtocolType.NOTIFICATION.id})"
}
