/*
 * Reports a characteristic that lacks the CCCD descriptor needed for notifications, and lists the
 * descriptors it does have.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattDescriptor

class GattNotificationDescriptorNonExistentError(
    gattCharacteristicUuid: GattCharacteristicUuid,
    descriptorsAvailable: List<BluetoothGattDescriptor>
) : GattNotificationActivationError() {
    /**
     * Each descriptor appears through its toString, comma-separated inside parentheses; an empty
     * list gives "()".
     */
    override val message = "Characteristic ${gattCharacteristicUuid.toFullString()} " +
            "doesn't have CCCD descriptor. Available descriptors: " +
            "(${descriptorsAvailable.joinToString(separator = ", ")})"
}
