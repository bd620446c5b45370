/*
 * Represents one service on a BLE peripheral and looks up its characteristics through the shared
 * BlePeripheral, passing this service's UUID together with the requested characteristic UUID.
 * Failures are not thrown. Each caught exception is mapped to an error type on the
 * BluetoothStackAdapterError out-parameter and null is returned, so callers must check error, or
 * the result for null, before using it.
 */
package com.galvemex.mobilecore;

import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.DiscoverServicesException;

/**
 * Implementation of GattService.
 */
class GattServiceImpl
        implements GattService
{
    private final BlePeripheral blePeripheral_;

    private final GattServiceUuid uuid_;



    GattServiceImpl(final BlePeripheral blePeripheral, final GattServiceUuid uuid)
    {
        blePeripheral_ = blePeripheral;
        uuid_ = uuid;
    }



    // -----------------------------------------------------------------------------------------
    //   getCharacteristic
    // -----------------------------------------------------------------------------------------
    @Override
    public GattCharacteristic getCharacteristic(final GattCharacteristicUuid uuid,
                                                final BluetoothStackAdapterError error)
    {
        try
        {
            // The peripheral decides whether discovery happens during this call; this method only
            // forwards both UUIDs.
            return blePeripheral_.getCharacteristic(uuid_, uuid);
        }
        catch (DisconnectedException e)
        {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "discoverGattService FAILED. Reason: {" + e.getMessage() + "}");
            return null;
        }
        catch (DiscoverServicesException e)
        {
            error.set(BluetoothStackAdapterErrorType.DISCOVER_SERVICES_FAILED,
                    "discoverGattService FAILED. Reason: {" + e.getMessage() + "}");
            return null;
        }
        catch (Exception e)
        {
            // This catch comes last, so disconnects and discovery failures are matched above it.
            // Every other Exception becomes PROGRAMMATIC_ERROR and the method returns null.
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "discoverGattService ERROR. Reason: {" + e.getMessage() + "}");
            return null;
        }
    }



    // -----------------------------------------------------------------------------------------
    //   getUuid
    // -----------------------------------------------------------------------------------------
    @Override
    public GattServiceUuid getUuid()
    {
        return uuid_;
    }
}
