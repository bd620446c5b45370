/*
 * Adapts one remote Bluetooth device to the BleDevice API. Connecting, service discovery, MTU and
 * disconnecting go to a BlePeripheral built for the device. Bonding goes to the platform
 * BluetoothDevice and to a BondReceiver, which also supplies the device identity. Failures do not
 * leave these methods as exceptions: each is caught and written into the caller's
 * BluetoothStackAdapterError with a matching error type, and the method returns a default value
 * (nothing, null or 0).
 */
package com.galvemex.deviceabstraction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.galvemex.deviceabstraction.broadcastreceivers.BondReceiver;
import com.galvemex.deviceabstraction.exception.ConnectFailedException;
import com.galvemex.deviceabstraction.exception.ConnectTimeoutException;
import com.galvemex.deviceabstraction.exception.DisconnectedException;
import com.galvemex.deviceabstraction.exception.DiscoverServicesException;
import com.galvemex.deviceabstraction.exception.OperationTimeoutException;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDevice;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceBondingObserverCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceConnectCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterError;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterErrorType;
import com.galvemex.mobileapps.deviceabstractionhardware.ConnectCancelCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceAddress;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentity;
import com.galvemex.mobileapps.deviceabstractionhardware.GattService;
import com.galvemex.mobilecore.GattServiceUuid;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

final class BleDeviceImpl extends BleDevice {

   private static final String TAG = "BleDeviceImpl";
   private final LogService logService;

   private BluetoothDevice bluetoothDevice;
   private BondReceiver bondBroadcastReceiver;
   private BlePeripheral blePeripheral;
   private DeviceAddress deviceAddress;

   /**
    * Both helpers are bound to the same BluetoothDevice, looked up from the default adapter by the
    * address string, so peripheral calls and bond events concern one device.
    */
   BleDeviceImpl(LogService logService, Context context, DeviceAddressImpl deviceAddress) {
      this.logService = logService;
      this.deviceAddress = deviceAddress;

      BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress.getAddress());
      blePeripheral = new BlePeripheral(logService, context, bluetoothDevice);
      bondBroadcastReceiver = new BondReceiver(logService, context, bluetoothDevice);
      logService.info(TAG, "New BlePeripheral, addr:" + bluetoothDevice.getAddress() + ", hashCode: " + blePeripheral.hashCode());
   }

   /**
    * An identity holds only an address, so it is turned into a DeviceAddressImpl and the address
    * constructor does the rest.
    */
   BleDeviceImpl(LogService logService, Context context, DeviceIdentityImpl deviceIdentity) {
      this(logService, context, new DeviceAddressImpl(deviceIdentity.getAddress()));
   }

   @Override
   public void connect(int timeoutMs, BleDeviceConnectCallback bleDeviceConnectCallback, ConnectCancelCallback connectCancelCallback, BluetoothStackAdapterError error) {
      logService.info(TAG, "");
      // The timeout and failure exceptions must be caught before the general Exception, or every
      // failure would be reported as PROGRAMMATIC_ERROR. The caller sees success only as an error
      // object that stays unset.
      try {
         blePeripheral.connect(bleDeviceConnectCallback, connectCancelCallback, timeoutMs);
         logService.info(TAG, "Successful");
      }
      catch (ConnectTimeoutException e) {
         error.set(BluetoothStackAdapterErrorType.CONNECT_TIMEOUT, "connect timeout. Reason: {" + e.getMessage() + "}");
      }
      catch (ConnectFailedException e) {
         error.set(BluetoothStackAdapterErrorType.CONNECT_FAILED, "connect failed. Reason: {" + e.getMessage() + "}");
      }
      catch (Exception e) {
         error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "BleDeviceImpl.connect(): address: " + deviceAddress.toString() + ". Reason: {" + e.getMessage() + "}");
      }
   }

   @Override
   public void disconnect(BluetoothStackAdapterError error) {
      try {
         // Passes 10000 as the time limit; a timeout is reported as DISCONNECT_FAILED rather than
         // as a timeout type.
         blePeripheral.disconnect(10000);
      }
      catch (OperationTimeoutException e) {
         error.set(BluetoothStackAdapterErrorType.DISCONNECT_FAILED, "disconnect timeout. Reason: {" + e.getMessage() + "}");
      }
      catch (Exception e) {
         error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "disconnect error. Reason: {" + e.getMessage() + "}");
      }
   }

   @Override
   public void registerBondingObserver(BleDeviceBondingObserverCallback bleDeviceBondingObserverCallback) {
      bondBroadcastReceiver.registerObserver(bleDeviceBondingObserverCallback);
   }

   @Override
   public void unregisterBondingObserver(BleDeviceBondingObserverCallback bleDeviceBondingObserverCallback) {
      bondBroadcastReceiver.unregisterObserver(bleDeviceBondingObserverCallback);
   }

   /**
    * createBond only starts bonding: true means the request was accepted, not that the device is
    * bonded, so the outcome must be checked with isBonded or through the registered bonding
    * observers.
    */
   @Override
   public boolean createBond() {
      logService.info(TAG, "createBond()");
      return bluetoothDevice.createBond();
   }

   @Override
   public boolean isBonded() {
      // Only BOND_BONDED counts; a device that is still in BOND_BONDING reports false.
      return bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
   }

   @Override
   public GattService discoverGattService(GattServiceUuid gattServiceUuid, BluetoothStackAdapterError error) {
      // On any caught exception the error is set and this null is returned.
      GattService nativeGattService = null;
      try {
         nativeGattService = blePeripheral.discoverServices(gattServiceUuid, 10000);
      }
      catch (OperationTimeoutException e) {
         error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT, "discoverGattService TIMED OUT. Reason: {" + e.getMessage() + "}");
      }
      catch (DiscoverServicesException e) {
         error.set(BluetoothStackAdapterErrorType.DISCOVER_SERVICES_FAILED, "discoverGattService FAILED. Reason: {" + e.getMessage() + "}");
      }
      catch (DisconnectedException e) {
         error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "discoverGattService remote disconnected. Reason: {" + e.getMessage() + "}");
      }
      catch (Exception e) {
         error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "discoverGattService ERROR. Reason: {" + e.getMessage() + "}");
      }
      return nativeGattService;
   }

   @Override
   public DeviceAddress getAddress() {
      return deviceAddress;
   }

   @Override
   public DeviceIdentity getIdentity() {
      return bondBroadcastReceiver.getDeviceIdentity();
   }

   @Override
   public String getName() {
      throw new UnsupportedOperationException("Not implemented.");
   }

   @Override
   public int getMtu(BluetoothStackAdapterError error) {
      // 0 is returned whenever reading the MTU fails, with 2000 as the time limit and the cause
      // written into the error object.
      int mtu = 0;
      try {
         mtu = blePeripheral.getMtu(2000);
      }
      catch (OperationTimeoutException e) {
         error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT, "getMtu TIMED OUT. Reason: {" + e.getMessage() + "}");
      }
      catch (DisconnectedException e) {
         error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "getMtu remote disconnected. Reason: {" + e.getMessage() + "}");
      }
      catch (Exception e) {
         error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "getMtu FAILED. Reason: {" + e.getMessage() + "}");
      }
      return mtu;
   }

   @Override
   public boolean isConnected() {
      return blePeripheral.isConnected();
   }
}
