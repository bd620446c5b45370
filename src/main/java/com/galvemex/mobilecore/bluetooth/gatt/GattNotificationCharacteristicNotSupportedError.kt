/*
 * Reports that a characteristic does not support notifications, naming its full UUID in the
 * message.
 */
package com.galvemex.mobilecore.bluetooth.gatt

class GattNotificationCharacteristicNotSupportedError(
    gattCharacteristicUuid: GattCharacteristicUuid
) : GattNotificationActivationError() {
    override val message = "Characteristic ${gattCharacteristicUuid.toFullString()} " +
            "doesn't support notifications"
}
