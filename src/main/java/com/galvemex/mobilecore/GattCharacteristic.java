/*
 * One GATT characteristic identified by its UUID: read or write its value and turn notifications
 * or indications on or off, each reporting failure through a BluetoothStackAdapterError argument.
 */
package com.galvemex.mobilecore;

public interface GattCharacteristic {
    GattCharacteristicUuid getUuid();

    byte[] readValue(BluetoothStackAdapterError error);

    void writeValue(byte[] bytes, BluetoothStackAdapterError error);

    void enableNotification(GattCharacteristicCallback gattCharacteristicCallback, ConnectCancelCallback connectCancelCallback, boolean indicate, BluetoothStackAdapterError error);

    void disableNotification(BluetoothStackAdapterError error);
}
