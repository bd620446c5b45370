package com.galvemex.mobilecore.bluetooth.gatt

import java.util.UUID

/**
 * UUID & corresponding service UUID information for Gatt characteristics.
 */
data class GattCharacteristicUuid(val uuid: UUID, val serviceUuid: UUID) {
    /**
     * Only the characteristic UUID is printed, so two instances with different service UUIDs print
     * the same text even though equals tells them apart.
     */
    override fun toString() = uuid.toString()

    fun toFullString() = "${getServiceName(serviceUuid)}::${getCharacteristicName(this)}[${this.uuid}]"
}
