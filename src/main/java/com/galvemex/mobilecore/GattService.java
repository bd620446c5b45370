package com.galvemex.mobilecore;

/**
 * Interface for GattService.
 */
public interface GattService
{
    /**
     * Get a GATT Characteristic, discover characteristic if necessary.
     * @param uuid UuId of characteristic.
     * @return A GATT Characteristic.
     */
    GattCharacteristic getCharacteristic(final GattCharacteristicUuid uuid,
                                         final BluetoothStackAdapterError error);

    /**
     * Get the UUID for this object.
     * @return The Uuid.
     */
    GattServiceUuid getUuid();
}
