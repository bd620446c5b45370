/*
 * Reports that enabling notifications on a characteristic failed, naming the characteristic's full
 * UUID in the message.
 */
package com.galvemex.mobilecore.bluetooth.gatt

class GattNotificationCharacteristicEnablingError(
    gattCharacteristicUuid: GattCharacteristicUuid
) : GattNotificationActivationError() {
    override val message = "Error while enabling notifications for characteristic " +
            "${gattCharacteristicUuid.toFullString()}"
}
