/*
 * Identifies a device by its address string; BleDeviceFactoryImpl turns it into a
 * DeviceAddressImpl, and DeviceIdentitySerializerImpl stores it as JSON.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentity;

public class DeviceIdentityImpl extends DeviceIdentity {

   private String address;

   public DeviceIdentityImpl(String address) {
      this.address = address;
   }

   String getAddress() {
      return address;
   }

   @Override
   public boolean equals(DeviceIdentity deviceIdentity) {
      // Equal only to another DeviceIdentityImpl with an identical address string, which keeps it
      // consistent with getHash.
      if( deviceIdentity instanceof DeviceIdentityImpl) {
         return address.equals( ((DeviceIdentityImpl)deviceIdentity).address );
      }
      return false;
   }

   @Override
   public int getHash() {
      return address.hashCode();
   }

   @Override
   public String toString() {
      return address;
   }
}
