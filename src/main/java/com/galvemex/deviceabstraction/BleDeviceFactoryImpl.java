/*
 * Builds BleDeviceImpl objects from a DeviceAddress or a DeviceIdentity, and every device it
 * creates shares one wrapped log service and the Android context. Only this package's
 * DeviceAddressImpl and DeviceIdentityImpl are accepted; any other subtype is rejected with
 * IllegalArgumentException.
 */
package com.galvemex.deviceabstraction;

import android.content.Context;

import com.galvemex.mobileapps.deviceabstractionhardware.BleDevice;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceFactory;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceAddress;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentity;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

public final class BleDeviceFactoryImpl extends BleDeviceFactory {

   private final LogService logService;
   private final Context context;

   public BleDeviceFactoryImpl(LogService logService, Context context) {
      // The given log service is wrapped once here, so each created device logs through the same
      // LogServiceExImpl.
      this.logService = new LogServiceExImpl(logService);
      this.context = context;
   }

   @Override
   public BleDevice createFromDeviceAddress(DeviceAddress deviceAddress) {
      DeviceAddressImpl deviceAddressImpl;
      // A null argument fails the instanceof test and then throws NullPointerException when its
      // class name is read for the message.
      if (deviceAddress instanceof DeviceAddressImpl) {
         deviceAddressImpl = (DeviceAddressImpl)deviceAddress;
      }
      else {
         throw new IllegalArgumentException("Expected an instance of type 'DeviceAddressImpl'. Found '" + deviceAddress.getClass().getSimpleName() +"'");
      }
      return new BleDeviceImpl(logService, context, deviceAddressImpl);
   }

   @Override
   public BleDevice createFromDeviceIdentity(DeviceIdentity deviceIdentity) {
      DeviceIdentityImpl deviceIdentityImpl;
      if (deviceIdentity instanceof DeviceIdentityImpl) {
         deviceIdentityImpl = (DeviceIdentityImpl)deviceIdentity;
      }
      else {
         throw new IllegalArgumentException("Expected an instance of type 'DeviceIdentityImpl'. Found '" + deviceIdentity.getClass().getSimpleName() +"'");
      }
      return new BleDeviceImpl(logService, context, deviceIdentityImpl);
   }
}
