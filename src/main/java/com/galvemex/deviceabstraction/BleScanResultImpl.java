/*
 * Holds one BLE advertisement as reported by a scan: its name, address, flattened manufacturer
 * data and signal strength, all fixed at construction.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.mobileapps.deviceabstractionhardware.BleScanResult;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceAddress;

class BleScanResultImpl extends BleScanResult {

   // A human-readable device name or an empty string if not available.
   private String deviceName;

   private DeviceAddress deviceAddress;

   private byte[] manufacturerSpecificData;

   private int rssi;

   /**
    * deviceName may arrive as null; the getter maps that case to an empty string.
    */
   BleScanResultImpl(String deviceName, DeviceAddress deviceAddress, byte[] manufacturerSpecificData, int rssi) {
      this.deviceName = deviceName;
      this.deviceAddress = deviceAddress;
      this.manufacturerSpecificData = manufacturerSpecificData;
      this.rssi = rssi;
   }

   @Override
   public String getDeviceName() {
      return deviceName == null ? "" : deviceName;
   }

   @Override
   public DeviceAddress getDeviceAddress() {
      return deviceAddress;
   }

   @Override
   public byte[] getManufacturerSpecificData() {
      return manufacturerSpecificData;
   }

   @Override
   public int getRssi() {
      return rssi;
   }
}
