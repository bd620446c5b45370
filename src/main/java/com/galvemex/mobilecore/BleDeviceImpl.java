/*
 * Adapts one Android BluetoothDevice to the BleDevice contract. Construction resolves the address
 * to a BluetoothDevice and builds two objects around it: a BlePeripheral for link operations and a
 * BondReceiver for bonding observers and identity. The link operations call BlePeripheral with a
 * fixed or caller-given timeout and catch its exceptions. They write a matching
 * BluetoothStackAdapterErrorType and message into the caller's error object, and they return null
 * or 0 where a value is expected. Bond creation and bond checks go straight to the
 * BluetoothDevice, but only after BlePeripheral.checkPermission passes.
 */
package com.galvemex.mobilecore;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.galvemex.mobilecore.broadcastreceivers.BondReceiver;
import com.galvemex.mobilecore.exception.ConnectFailedException;
import com.galvemex.mobilecore.exception.ConnectTimeoutException;
import com.galvemex.mobilecore.exception.DisconnectFailedException;
import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.DiscoverServicesException;
import com.galvemex.mobilecore.exception.GetMtuFailedException;
import com.galvemex.mobilecore.exception.OperationTimeoutException;
import com.galvemex.mobilecore.exception.ReadRssiFailedException;

final class BleDeviceImpl implements BleDevice {
    private static final String TAG = "BleDeviceImpl";

    private final LogService logService;
    private DeviceAddress deviceAddress;
    private android.bluetooth.BluetoothDevice bluetoothDevice;
    private BlePeripheral blePeripheral;
    private BondReceiver bondBroadcastReceiver;

    BleDeviceImpl(
            LogService logService,
            Context context,
            DeviceAddressImpl deviceAddress
    ) {
        this.logService = logService;

        this.deviceAddress = deviceAddress;
        // getRemoteDevice throws IllegalArgumentException for a malformed address string, so a bad
        // address fails here rather than at connect. On hardware without Bluetooth,
        // getDefaultAdapter returns null and this line throws NullPointerException.
        this.bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                deviceAddress.getAddress()
        );
        // The peripheral and the bond receiver are built on the same BluetoothDevice, so link
        // state and bond events concern one remote device.
        this.blePeripheral = new BlePeripheral(
                logService,
                context,
                bluetoothDevice
        );
        this.bondBroadcastReceiver = new BondReceiver(
                logService,
                context,
                bluetoothDevice
        );

        // Only the peripheral's hash code is logged, and the address is written as asterisks.
        this.logService.info(
                TAG,
                "New BlePeripheral, addr:****"
                        + ", hashCode: " + blePeripheral.hashCode()
        );
    }

    BleDeviceImpl(
            LogService logService,
            Context context,
            DeviceIdentityImpl deviceIdentity
    ) {
        // Wraps the identity's address and delegates to the address constructor, so both paths end
        // in the same setup.
        this(
                logService,
                context,
                new DeviceAddressImpl(deviceIdentity.getAddress())
        );
    }

    @Override
    public void connect(
            int timeoutInSec,
            boolean bondingRequired,
            BleDeviceConnectCallback connectCallback,
            ConnectCancelCallback cancelCallback,
            BluetoothStackAdapterError error
    ) {
        logService.info(TAG, "");

        try {
            // Seconds become milliseconds in long arithmetic: 30 gives 30000L, and the 1000L
            // operand makes the multiplication long, so large inputs cannot overflow int.
            blePeripheral.connect(
                    connectCallback,
                    cancelCallback,
                    timeoutInSec * 1000L
            );
        } catch (ConnectTimeoutException e) {
            // Without required bonding, a failure on an unbonded device means the pairing was lost
            if(bondingRequired || isBonded()) {
                // With bondingRequired true, the timeout is always reported as CONNECT_TIMEOUT,
                // whatever the bond state.
                error.set(
                        BluetoothStackAdapterErrorType.CONNECT_TIMEOUT,
                        "connect timeout. " +
                                "Reason: {" +  e.getMessage() + "}"
                );
            }
            else {
                // Reached when bondingRequired is false and isBonded() is false. isBonded is also
                // false when the permission check fails, so a missing permission is reported here
                // as PAIRING_LOST too.
                error.set(
                        BluetoothStackAdapterErrorType.PAIRING_LOST,
                        "pairing lost. " +
                                "Reason: {" +  e.getMessage() + "}"
                );
            }
            // Returning here skips the success log below, and failures reach the caller only
            // through error, never as an exception.
            return;
        } catch (ConnectFailedException e) {
            // Same bond-based split as the timeout case: CONNECT_FAILED when bonding is required
            // or a bond exists, otherwise PAIRING_LOST.
            if(bondingRequired || isBonded()) {
                error.set(
                        BluetoothStackAdapterErrorType.CONNECT_FAILED,
                        "connect failed. " +
                                "Reason: {" +  e.getMessage() + "}"
                );
            }
            else {
                error.set(
                        BluetoothStackAdapterErrorType.PAIRING_LOST,
                        "pairing lost. " +
                                "Reason: {" +  e.getMessage() + "}"
                );
            }
            return;
        } catch (Exception e) {
            // Any other exception, including unchecked ones, is reported as PROGRAMMATIC_ERROR
            // with the device address. This catch must stay last, because Java rejects a catch for
            // a subclass after its superclass.
            error.set(
                    BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "BleDeviceImpl.connect(): address: " + this.deviceAddress.toString() + ". " +
                            "Reason: {" +  e.getMessage() + "}"
            );
            return;
        }

        logService.info(TAG, "Successful");
    }

    @Override
    public void disconnect(BluetoothStackAdapterError error) {
        try {
            // Disconnect waits up to a fixed 10000 ms. A failed disconnect and a timed-out one
            // both map to DISCONNECT_FAILED and differ only in the message.
            blePeripheral.disconnect(10000L);
        } catch (DisconnectFailedException e) {
            error.set(
                    BluetoothStackAdapterErrorType.DISCONNECT_FAILED,
                    "disconnect failed. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (OperationTimeoutException e) {
            error.set(
                    BluetoothStackAdapterErrorType.DISCONNECT_FAILED,
                    "disconnect timeout. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (Exception e) {
            error.set(
                    BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "disconnect error. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        }
    }

    @Override
    public void registerBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback) {
        // Registration is handed to the BondReceiver built for this device in the constructor.
        bondBroadcastReceiver.registerObserver(bondingObserverCallback);
    }

    @Override
    public void unregisterBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback) {
        bondBroadcastReceiver.unregisterObserver(bondingObserverCallback);
    }

    @Override
    public boolean createBond() {
        logService.info(TAG, "createBond()");

        // Without permission, no bond request is made and false is returned.
        if (!blePeripheral.checkPermission()) {
            return false;
        }

        // Android's createBond returns false when bonding cannot be started, so true means only
        // that bonding began.
        return bluetoothDevice.createBond();
    }

    @Override
    public boolean isBonded() {
        if (!blePeripheral.checkPermission()) {
            return false;
        }

        // Only BOND_BONDED counts, so a device still in BOND_BONDING reports false.
        return bluetoothDevice.getBondState() == android.bluetooth.BluetoothDevice.BOND_BONDED;
    }

    @Override
    public GattService discoverGattService(GattServiceUuid gattServiceUuid, BluetoothStackAdapterError error) {
        try {
            // Discovery for the requested service waits up to 10000 ms. On any caught failure the
            // method sets error and falls through to return null.
            return blePeripheral.discoverServices(
                    gattServiceUuid,
                    10000L
            );
        } catch (OperationTimeoutException e) {
            error.set(
                    BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "discoverGattService TIMED OUT. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (DiscoverServicesException e) {
            error.set(
                    BluetoothStackAdapterErrorType.DISCOVER_SERVICES_FAILED,
                    "discoverGattService FAILED. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (DisconnectedException e) {
            error.set(
                    BluetoothStackAdapterErrorType.DISCONNECTED,
                    "discoverGattService remote disconnected. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (Exception e) {
            error.set(
                    BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "discoverGattService ERROR. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        }
        return null;
    }

    @Override
    public DeviceIdentity getIdentity() {
        // The identity comes from the BondReceiver rather than from deviceAddress.
        return bondBroadcastReceiver.getDeviceIdentity();
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public int getMtu(BluetoothStackAdapterError error) {
        try {
            // The MTU query waits up to 2000 ms. A GetMtuFailedException is reported as
            // OPERATION_TIMEOUT just like a real timeout, and only the FAILED or TIMED OUT message
            // tells them apart.
            return blePeripheral.getMtu(2000L);
        } catch (GetMtuFailedException e) {
            error.set(
                    BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "getMtu FAILED. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (OperationTimeoutException e) {
            error.set(
                    BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "getMtu TIMED OUT. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (DisconnectedException e) {
            error.set(
                    BluetoothStackAdapterErrorType.DISCONNECTED,
                    "getMtu remote disconnected. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (Exception e) {
            error.set(
                    BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "getMtu FAILED. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        }
        // 0 is returned on every failure path, so callers must check error rather than the value.
        return 0;
    }

    @Override
    public int readRssi(BluetoothStackAdapterError error) {
        try {
            // Unlike the other reads, no timeout is passed here, and a ReadRssiFailedException is
            // also filed under OPERATION_TIMEOUT.
            return blePeripheral.readRssi();
        } catch(ReadRssiFailedException e) {
            error.set(
                    BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "readRssi FAILED. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (OperationTimeoutException e) {
            error.set(
                    BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "readRssi TIMED OUT. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (DisconnectedException e) {
            error.set(
                    BluetoothStackAdapterErrorType.DISCONNECTED,
                    "readRssi remote disconnected. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        } catch (Exception e) {
            error.set(
                    BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "readRssi FAILED. " +
                            "Reason: {" +  e.getMessage() + "}"
            );
        }
        // As with getMtu, 0 here means error holds the reason.
        return 0;
    }

    @Override
    public boolean isConnected() {
        return blePeripheral.isConnected();
    }

    @Override
    public DeviceAddress getAddress() {
        return deviceAddress;
    }
}
