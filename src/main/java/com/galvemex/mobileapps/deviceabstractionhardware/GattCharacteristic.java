package com.galvemex.mobileapps.deviceabstractionhardware;
import com.galvemex.mobilecore.GattCharacteristicUuid;

/**
 * A characteristic of a GattService, obtained through getCharacteristic.
 */
public abstract class GattCharacteristic {
    /**
     * @return UUID of the GATT characteristic
     */
    public abstract GattCharacteristicUuid getUuid();

    /**
     * Reads the characteristic value.
     *
     * @param e In case of error, this is set to a value describing the error.
     *
     * @return read value.
     */
    public abstract byte[]readValue(BluetoothStackAdapterError e);

    /**
     * Writes a given value to the characteristic.
     *
     * @param value Value to be written.
     * @param e     In case of error, this is set to a value describing the error.
     */
    public abstract void writeValue(byte[]value, BluetoothStackAdapterError e);

    /**
     * Enables notification for a GATT characteristic.
     *
     * @param gattCharacteristicCallback Callback that is called when a characteristic value changes.
     * @param connectCancelCallback      Callback notified when to stop waiting on enable notification completion.
     * @param reliable                   If true enable indications instead of notifications of the GATT
     *                                   characteristic.
     * @param e                          In case of error, this is set to a value describing the error.
     */
    public abstract void enableNotification(GattCharacteristicCallback gattCharacteristicCallback,
                                            ConnectCancelCallback connectCancelCallback, boolean reliable,
                                            BluetoothStackAdapterError e);

    /**
     * Disables notification for a GATT characteristic.
     *
     * @param e In case of error, this is set to a value describing the error.
     */
    public abstract void disableNotification(BluetoothStackAdapterError e);
}
