package com.galvemex.mobileapps.deviceabstractionhardware;
import com.galvemex.mobilecore.GattServiceUuid;
import com.galvemex.mobilecore.GattCharacteristicUuid;

/** GATT service. */
public abstract class GattService {
    /** @return UUID of the GATT service. */
    public abstract GattServiceUuid getUuid();

    /**
     * Gets a GATT characteristic with a given UUID.
     *
     * @param characteristicUuid UUID of the characteristic to find.
     * @param e                  In case of error, this is set to a value describing the error.
     *
     * @return GATT characteristic with the given UUID.
     */
    public abstract GattCharacteristic getCharacteristic(GattCharacteristicUuid characteristicUuid,
                                                         BluetoothStackAdapterError e);
}
