/*
 * Represents one GATT service of a BlePeripheral and hands out its characteristics by UUID.
 * Lookups delegate to the peripheral with this service's UUID, and failures are reported through
 * the caller's error object rather than thrown.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.deviceabstraction.exception.DisconnectedException;
import com.galvemex.deviceabstraction.exception.DiscoverServicesException;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterError;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterErrorType;
import com.galvemex.mobileapps.deviceabstractionhardware.GattCharacteristic;
import com.galvemex.mobilecore.GattCharacteristicUuid;
import com.galvemex.mobileapps.deviceabstractionhardware.GattService;
import com.galvemex.mobilecore.GattServiceUuid;

class GattServiceImpl extends GattService {

    private final BlePeripheral blePeripheral_;
    private final GattServiceUuid uuid_;

    GattServiceImpl(BlePeripheral blePeripheral, GattServiceUuid uuid) {
        blePeripheral_ = blePeripheral;
        uuid_ = uuid;
    }

    @Override
    public GattServiceUuid getUuid() {
        return uuid_;
    }
    
	@Override
	public GattCharacteristic getCharacteristic(GattCharacteristicUuid characteristicUuid, BluetoothStackAdapterError error) {
		try {
			// The lookup is delegated with the stored service UUID, and any exception is caught
			// below.
			return blePeripheral_.getCharacteristic(uuid_, characteristicUuid);
		} catch (DisconnectedException ex) {
			error.set(
					BluetoothStackAdapterErrorType.DISCONNECTED,
					"discoverGattService FAILED. Reason: {" + ex.getMessage() + "}");
		} catch (DiscoverServicesException ex) {
			error.set(
					BluetoothStackAdapterErrorType.DISCOVER_SERVICES_FAILED,
							"discoverGattService FAILED. Reason: {" + ex.getMessage() + "}");
		} catch (Exception ex) {
			error.set(
          BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
							"discoverGattService ERROR. Reason: {" + ex.getMessage() + "}");
		}
		// Reached only when an exception was caught: null is returned and the error object holds
		// the reason, so callers must check one of them before using the result.
		return null;
	}
}
