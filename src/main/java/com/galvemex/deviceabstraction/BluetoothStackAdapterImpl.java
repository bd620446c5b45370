/*
 * Wraps the device's default Android Bluetooth adapter for the platform-neutral
 * BluetoothStackAdapter API: adapter state, enabling and disabling, adapter-state notifications
 * and BLE scanning. Most public calls run under globalApiLock, an object supplied by the caller.
 * cppBleScanCallback also serves as the scan-in-progress flag: startBleScan sets it, and
 * stopBleScan clears it. scanCallback forwards each Android scan result to that callback as a
 * BleScanResultImpl whose manufacturer data has been flattened by sparseArrayToBytes.
 */
package com.galvemex.deviceabstraction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.SparseArray;

import com.galvemex.deviceabstraction.broadcastreceivers.BluetoothAdapterReceiver;
import com.galvemex.mobileapps.deviceabstractionhardware.BleScanCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BleScanError;
import com.galvemex.mobileapps.deviceabstractionhardware.BleScanResult;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothAdapterCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothAdapterState;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapter;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterError;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterErrorType;
import com.galvemex.mobileapps.deviceabstractionhardware.BtDiscoveryCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceAddress;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BluetoothStackAdapterImpl extends BluetoothStackAdapter {

   private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

   /**
    * Formats bytes as upper-case hex for logs, two characters per byte: {0x82, 0x02} gives
    * "0x8202" (0x82 splits into nibbles 8 and 2); an empty array gives "" with no prefix.
    */
   private String bytesToHex(byte[] bytes) {
      char[] hexChars = new char[bytes.length * 2];
      for ( int j = 0; j < bytes.length; j++ ) {
         int v = bytes[j] & 0xFF;
         hexChars[j * 2] = hexArray[v >>> 4];
         hexChars[j * 2 + 1] = hexArray[v & 0x0F];
      }
      return hexChars.length == 0 ? "" : "0x" + new String(hexChars);
   }

   private static final String TAG = "BTStackAdapterImpl";
   /**
    * Set only by startBleScan and cleared by stopBleScan, both under globalApiLock; scanCallback
    * reads it without taking the lock.
    */
   private BleScanCallback cppBleScanCallback;
   private final Object globalApiLock;
   private final LogService logService;
   private final BluetoothAdapter nativeAndroidBTAdapter;

   private final ScanCallback scanCallback = new ScanCallback() {
      @Override
      public void onScanResult(int callbackType, ScanResult result) {
         byte[] data = new byte[0];
         SparseArray<byte[]> sparseArray = result.getScanRecord().getManufacturerSpecificData();
         try {
            data = sparseArrayToBytes(sparseArray);
         }
         catch (IOException e) {
            e.printStackTrace();
         }

         logService.debug(TAG, String.format("bdaddr: %s, data: %s, rssi: %d, type: %s", result.getDevice().getAddress(), bytesToHex(data), result.getRssi(), decodeType(result.getDevice().getType())));
         DeviceAddress deviceAddress = new DeviceAddressImpl(result.getDevice().getAddress());
         // The advertised name may be null; BleScanResultImpl turns that case into an empty
         // string.
         BleScanResult cppBleBleScanResult = new BleScanResultImpl(result.getScanRecord().getDeviceName(), deviceAddress, data, result.getRssi());
         // The field is read once into a local, so a stopBleScan that clears it between the null
         // check and the call cannot cause a NullPointerException; results arriving after a stop
         // are only logged.
         BleScanCallback callback = cppBleScanCallback;
         if (callback != null) {
            callback.onBleScanResult(cppBleBleScanResult);
         }
         else {
            logService.error(TAG, "cppBleScanCallback is null");
         }
      }

      @Override
      public void onScanFailed(int errorCode) {
         // Every platform error code is collapsed into BleScanError.UNDEFINED; the code itself is
         // kept only in the log.
         logService.error(TAG, String.format("errorCode: %d", errorCode));
         if (cppBleScanCallback != null) {
            cppBleScanCallback.onBleScanFailed(BleScanError.UNDEFINED);
         }
         else {
            logService.error(TAG, "cppBleScanCallback is null");
         }
      }

      // Maps the platform device type to a log label; any value outside the four known constants
      // yields "invalid".
      private String decodeType(int type) {
         switch (type) {
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
               return "classic";
            case BluetoothDevice.DEVICE_TYPE_DUAL:
               return "dual";
            case BluetoothDevice.DEVICE_TYPE_LE:
               return "le";
            case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
               return "unknown";
         }
         return "invalid";
      }
   };

   private BluetoothAdapterReceiver adapterStateBroadcastReceiver;

   public BluetoothStackAdapterImpl(LogService logService, Context context, Object globalApiLock) {
      this.logService = new LogServiceExImpl(logService);
      this.globalApiLock = globalApiLock;
      nativeAndroidBTAdapter = BluetoothAdapter.getDefaultAdapter();
      // On a device without Bluetooth the adapter is null and no state receiver is created.
      // Otherwise the receiver is seeded with ON or OFF from the current enabled flag.
      if (nativeAndroidBTAdapter != null) {
         int initialAdapterStatus = nativeAndroidBTAdapter.isEnabled() ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
         adapterStateBroadcastReceiver = new BluetoothAdapterReceiver(logService, context, initialAdapterStatus);
      }
   }

   @Override
   public void initialize(BluetoothAdapterCallback cppBluetoothAdapterCallback, BluetoothStackAdapterError platformSpecificError) {
      synchronized (globalApiLock) {
         try {
            // A non-null callback registers for adapter-state broadcasts, and passing null
            // unregisters. A RuntimeException from either path is reported as
            // INITIALIZE_ADAPTER_FAILED instead of being thrown.
            if (cppBluetoothAdapterCallback != null) {
               logService.debug(TAG, "registerBluetoothAdapterStateChangeIntentFilter(callback)");
               adapterStateBroadcastReceiver.registerBluetoothAdapterStateChangeIntentFilter(cppBluetoothAdapterCallback);
            }
            else {
               logService.debug(TAG, "unregisterBluetoothAdapterStateChangeIntentFilter(callback)");
               adapterStateBroadcastReceiver.unregisterBluetoothAdapterStateChangeIntentFilter();
            }
         }
         catch (RuntimeException e) {
            platformSpecificError.set(BluetoothStackAdapterErrorType.INITIALIZE_ADAPTER_FAILED, e.getMessage());
            return;
         }
      }
   }

   @Override
   public BluetoothAdapterState getAdapterState() {
      synchronized (globalApiLock) {
         if (nativeAndroidBTAdapter == null) {
            logService.debug(TAG, "NOTPRESENT");
            return BluetoothAdapterState.NOT_PRESENT;
         }

         // Transitional states such as turning on count as DISABLED, because isEnabled is true
         // only in the fully on state.
         final BluetoothAdapterState adapterState = nativeAndroidBTAdapter.isEnabled() ? BluetoothAdapterState.ENABLED : BluetoothAdapterState.DISABLED;
         logService.debug(TAG, adapterState.toString());
         return adapterState;
      }
   }

   @Override
   public boolean isAdapterStateChangeSupported() {
      synchronized (globalApiLock) {
         logService.debug(TAG, "");
         return true;
      }
   }

   @Override
   public void enableAdapter(BluetoothStackAdapterError platformSpecificError) {
      synchronized (globalApiLock) {
         logService.info(TAG, "");

         boolean success = nativeAndroidBTAdapter.enable(); // The enable() method does NOT wait for adapter_enabled. Method returns true or false immediately.
         if (!success) {
            platformSpecificError.set(BluetoothStackAdapterErrorType.ENABLE_ADAPTER_FAILED, "Immediate error when enabling BT adapter");
         }
      }
   }

   @Override
   public void disableAdapter(BluetoothStackAdapterError platformSpecificError) {
      synchronized (globalApiLock) {
         logService.info(TAG, "");

         // Like enable, this returns before the adapter has actually turned off; false reports
         // only an immediate refusal.
         boolean success = nativeAndroidBTAdapter.disable();
         if (!success) {
            platformSpecificError.set(BluetoothStackAdapterErrorType.DISABLE_ADAPTER_FAILED, "Immediate error when disabling BT adapter");
         }
      }
   }

   @Override
   public boolean isPairingSupported() {
      synchronized (globalApiLock) {
         logService.info(TAG, "");
         return true;
      }
   }

   @Override
   public void startBleScan(BleScanCallback cppBleScanCallback, BluetoothStackAdapterError platformSpecificError) {
      synchronized (globalApiLock) {
         logService.info(TAG, "");

         // A second start while a scan is ongoing is refused with BLE_SCAN_FAILED and leaves the
         // running scan and its callback untouched.
         if (this.cppBleScanCallback != null) {
            platformSpecificError.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BleScan is ongoing");
            return;
         }
         // getBluetoothLeScanner returns null while Bluetooth is off, so this is the usual failure
         // path when the adapter is disabled.
         BluetoothLeScanner nativeBluetoothLeScanner = nativeAndroidBTAdapter.getBluetoothLeScanner();
         if (nativeBluetoothLeScanner == null) {
            platformSpecificError.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "nativeBluetoothLeScanner is null");
            return;
         }
         // The callback is stored only once a scanner is there, so a failure to get the scanner
         // does not leave the scan marked as ongoing.
         this.cppBleScanCallback = cppBleScanCallback;
         ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

         List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
         // Only advertisements carrying manufacturer data under id 0x0282 pass; the empty data
         // array places no condition on the payload itself.
         ScanFilter filter = new ScanFilter.Builder().setManufacturerData(0x0282, new byte[]{}).build();
         scanFilters.add(filter);

         nativeBluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback);
      }
   }

   @Override
   public void stopBleScan(BluetoothStackAdapterError platformSpecificError) {
      synchronized (globalApiLock) {
         logService.info(TAG, "");

         // Cleared before the scanner lookup, so even when no scanner is available the scan no
         // longer counts as ongoing and the next startBleScan is accepted.
         this.cppBleScanCallback = null;
         BluetoothLeScanner nativeBluetoothLeScanner = nativeAndroidBTAdapter.getBluetoothLeScanner();
         if (nativeBluetoothLeScanner == null) {
            platformSpecificError.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "nativeBluetoothLeScanner is null");
            return;
         }
         nativeBluetoothLeScanner.stopScan(scanCallback);
      }
   }

   @Override
   public void startBtDiscovery(BtDiscoveryCallback cppBtDiscoveryCallback) {
      // Classic discovery is not performed; the call is only logged.
      logService.info(TAG, "");
   }

   @Override
   public void stopBtDiscovery() {
      logService.info(TAG, "");
   }

   /**
    * Concatenates the manufacturer entries, each written as its 16-bit id with the low byte first,
    * followed by its data: id 0x0282 with data {0x01, 0x02} gives bytes 82 02 01 02. Entries are
    * taken in SparseArray index order, which is ascending by key.
    */
   private byte[] sparseArrayToBytes(SparseArray<byte[]> sparseArray) throws IOException {
      int len = sparseArray.size();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      for (int i = 0; i < len; i++) {
         int key = sparseArray.keyAt(i);
         bos.write((byte) key);
         bos.write((byte) (key >> 8));
         byte[] value = sparseArray.valueAt(i);
         // The IOException in the signature comes only from OutputStream.write(byte[]) declaring
         // it.
         bos.write(value);
      }
      return bos.toByteArray();
   }
}
