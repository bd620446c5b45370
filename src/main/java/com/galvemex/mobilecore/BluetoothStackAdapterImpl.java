/*
 * Adapts the platform BluetoothAdapter to the BluetoothStackAdapter interface. It covers adapter
 * state queries, turning the adapter on and off, listening for adapter state changes through a
 * broadcast receiver, and BLE scanning. The state and scan methods synchronize on the shared
 * globalApiLock and report failures by filling a caller-supplied BluetoothStackAdapterError rather
 * than throwing. startBleScan stores the caller's BleScanCallback and registers one internal
 * ScanCallback with the platform. That callback converts each ScanResult, flattening its
 * manufacturer data with sparseArrayToBytes, and forwards it to the stored callback until
 * stopBleScan clears it.
 */
package com.galvemex.mobilecore;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import com.galvemex.mobilecore.broadcastreceivers.BluetoothAdapterReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BluetoothStackAdapterImpl implements BluetoothStackAdapter {
    private static final String TAG = "BTStackAdapterImpl";
    private final LogService logService;
    /**
     * Lock passed in by the caller; the state and scan methods synchronize on it, so other code
     * holding the same object is serialized with them, while the platform scan callback runs
     * without it.
     */
    private final Object globalApiLock;
    private final Context context;

    private final BluetoothAdapter nativeAndroidBTAdapter;
    private BluetoothAdapterReceiver adapterStateBroadcastReceiver;
    /**
     * Set by startBleScan and cleared only by stopBleScan; while it is non-null, startBleScan
     * refuses to start another scan and scan results are forwarded to it.
     */
    private BleScanCallback cppBleScanCallback;



    public BluetoothStackAdapterImpl(LogService logService, Context context, Object globalApiLock) {
        this.logService = new LogServiceExImpl(logService);
        this.context = context;
        this.globalApiLock = globalApiLock;

        nativeAndroidBTAdapter = BluetoothAdapter.getDefaultAdapter();

        if (nativeAndroidBTAdapter != null) {
            // Seeds the receiver with the current on/off state as a platform constant, for example
            // STATE_ON for an enabled adapter; transitional states are never passed here.
            int currentState = nativeAndroidBTAdapter.isEnabled() ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
            adapterStateBroadcastReceiver = new BluetoothAdapterReceiver(logService, context, currentState);
        }
    }

    /**
     * Below API level 31 this returns true without any check; from 31 on it returns true only if
     * BLUETOOTH_CONNECT is granted, so on API 30 the result is true whatever permissions are held.
     */
    private boolean checkPermission() {
        boolean result = true;

        /* For Android S and above, BLUETOOTH_CONNECT runtime permission is required */
        if (Build.VERSION.SDK_INT >= 31) {
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public void initialize(BluetoothAdapterCallback bluetoothAdapterCallback, BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            try {
                // A non-null callback registers for adapter state changes and null unregisters, so
                // passing null is how a caller stops listening. A RuntimeException from either
                // call is reported as INITIALIZE_ADAPTER_FAILED with its message instead of
                // propagating.
                if (bluetoothAdapterCallback != null) {
                    /* Start listening to adapter state changes */
                    logService.debug(TAG, "registerBluetoothAdapterStateChangeIntentFilter(callback)");
                    adapterStateBroadcastReceiver.registerBluetoothAdapterStateChangeIntentFilter(bluetoothAdapterCallback);
                } else {
                    /* Stop listening to adapter state changes */
                    logService.debug(TAG, "unregisterBluetoothAdapterStateChangeIntentFilter(callback)");
                    adapterStateBroadcastReceiver.unregisterBluetoothAdapterStateChangeIntentFilter();
                }
            } catch (RuntimeException e) {
                error.set(BluetoothStackAdapterErrorType.INITIALIZE_ADAPTER_FAILED, e.getMessage());
            }
        }
    }

    @Override
    public BluetoothAdapterState getAdapterState() {
        synchronized (globalApiLock) {
            // The adapter's absence is checked before permission, so a device without Bluetooth
            // reports NOT_PRESENT even without BLUETOOTH_CONNECT; only with both an adapter and
            // the permission does the result depend on isEnabled.
            if (nativeAndroidBTAdapter == null) {
                logService.debug(TAG, "NOTPRESENT");
                return BluetoothAdapterState.NOT_PRESENT;
            } else if (!checkPermission()) {
                logService.error(TAG, "BLUETOOTH_CONNECT permission not granted");
                return BluetoothAdapterState.UNAUTHORIZED;
            }

            BluetoothAdapterState adapterState = (nativeAndroidBTAdapter.isEnabled() ? BluetoothAdapterState.ENABLED : BluetoothAdapterState.DISABLED);
            logService.debug(TAG, adapterState.toString());
            return adapterState;
        }
    }

    @Override
    public boolean isAdapterStateChangeSupported() {
        synchronized (globalApiLock) {
            logService.debug(TAG, "");

            // Support for state changes equals the permission check, so on API 31 and above
            // without BLUETOOTH_CONNECT this returns false.
            return checkPermission();
        }
    }

    @Override
    public void enableAdapter(BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.ENABLE_ADAPTER_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // A true result only means the platform accepted the request; the adapter changes
            // state later, and that is not awaited here. Only an immediate false is reported, and
            // disableAdapter follows the same rule.
            boolean result = nativeAndroidBTAdapter.enable();
            if (!result) {
                error.set(BluetoothStackAdapterErrorType.ENABLE_ADAPTER_FAILED, "Immediate error when enabling BT adapter");
            }
        }
    }

    @Override
    public void disableAdapter(BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.DISABLE_ADAPTER_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            boolean result = nativeAndroidBTAdapter.disable();
            if (!result) {
                error.set(BluetoothStackAdapterErrorType.DISABLE_ADAPTER_FAILED, "Immediate error when disabling BT adapter");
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
    public void startBleScan(BleScanCallback scanCallback, BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // Checks run as permission, then an already stored callback, then scanner
            // availability; each rejection returns before any field changes, so a refused call
            // leaves a running scan and its callback untouched.
            if (cppBleScanCallback != null) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BleScan is ongoing");
                return;
            }

            BluetoothLeScanner nativeBluetoothLeScanner = nativeAndroidBTAdapter.getBluetoothLeScanner();
            if (nativeBluetoothLeScanner == null) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "nativeBluetoothLeScanner is null");
                return;
            }

            // Set only once a scanner is there, so a failed lookup does not leave the scan marked
            // as ongoing.
            cppBleScanCallback = scanCallback;

            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            List<ScanFilter> filters = new ArrayList<>();

            // Only advertisements with manufacturer-specific data under id 0x0282 match this
            // filter, so the platform drops all others before they reach onScanResult.
            ScanFilter filter = new ScanFilter.Builder().setManufacturerData(0x0282, new byte[0]).build();
            filters.add(filter);

            // The platform receives the shared scanCallback field, not the caller's callback, so
            // stopBleScan can hand the same instance to stopScan, which identifies the scan to
            // stop by its callback.
            nativeBluetoothLeScanner.startScan(filters, scanSettings, this.scanCallback);
        }
    }

    @Override
    public void stopBleScan(BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // Cleared before the scanner lookup, so even if no scanner is available the scan
            // counts as stopped and a later startBleScan is accepted; results the platform still
            // delivers afterwards are logged and dropped by onScanResult.
            cppBleScanCallback = null;

            BluetoothLeScanner nativeBluetoothLeScanner = nativeAndroidBTAdapter.getBluetoothLeScanner();
            if (nativeBluetoothLeScanner == null) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "nativeBluetoothLeScanner is null");
                return;
            }

            nativeBluetoothLeScanner.stopScan(scanCallback);
        }
    }

    @Override
    public void startBtDiscovery(BtDiscoveryCallback btDiscoveryCallback) {
        logService.info(TAG, "");
    }

    @Override
    public void stopBtDiscovery() {
        logService.info(TAG, "");
     }

     private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (!checkPermission()) {
                return;
            }

            SparseArray<byte[]> manufacturerSpecificData = result.getScanRecord().getManufacturerSpecificData();
            // Starts empty so that a flattening failure still forwards the result, only without
            // manufacturer data; sparseArrayToBytes declares IOException because it uses
            // OutputStream.write(byte[]).
            byte[] manufacturerDataArr = new byte[0];

            try {
                manufacturerDataArr = sparseArrayToBytes(manufacturerSpecificData);
            } catch (IOException e) {
                e.printStackTrace();
            }

            DeviceAddress deviceAddress = new DeviceAddressImpl(result.getDevice().getAddress());
            BleScanResult bleScanResult = new BleScanResultImpl(result.getScanRecord().getDeviceName(), deviceAddress, manufacturerDataArr, result.getRssi());

            // Read once into a local so the null check and the call see the same value, even if
            // stopBleScan clears the field between them.
            BleScanCallback callback = cppBleScanCallback;
            if (callback != null) {
                callback.onBleScanResult(bleScanResult);
            } else {
                logService.error(TAG, "cppBleScanCallback is null");
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            logService.error(TAG, String.format(Locale.ROOT, "errorCode: %d", errorCode));

            if (cppBleScanCallback != null) {
                BleScanError errorType;
                // Each of the four listed platform codes maps to its BleScanError counterpart; any
                // other code, such as SCAN_FAILED_SCANNING_TOO_FREQUENTLY, becomes UNDEFINED.
                switch (errorCode) {
                    case SCAN_FAILED_ALREADY_STARTED:
                        errorType = BleScanError.ALREADY_STARTED;
                        break;
                    case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                        errorType = BleScanError.APPLICATION_REGISTRATION_FAILED;
                        break;
                    case SCAN_FAILED_INTERNAL_ERROR:
                        errorType = BleScanError.INTERNAL_ERROR;
                        break;
                    case SCAN_FAILED_FEATURE_UNSUPPORTED:
                        errorType = BleScanError.FEATURE_UNSUPPORTED;
                        break;
                    default:
                        errorType = BleScanError.UNDEFINED;
                }

                // The stored callback is not cleared here, so after a failure startBleScan still
                // reports a scan as ongoing until stopBleScan runs.
                cppBleScanCallback.onBleScanFailed(errorType);
            } else {
                logService.error(TAG, "cppBleScanCallback is null");
            }
        }

        // Maps a Bluetooth device type value to a readable name.
        private String decodeType(int type) {
            switch (type) {
                case 0:
                    return "unknown";
                case 1:
                    return "classic";
                case 2:
                    return "le";
                case 3:
                    return "dual";
                default:
                    return "invalid";
            }
        }
    };

    //
    // Helper methods
    //

    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        String result = (hexChars.length == 0 ? "" : "0x" + new String(hexChars));
        return result;
    }

    /**
     * Flattens manufacturer data into one array. For each entry in SparseArray order, which is
     * ascending by key, it writes the key's low byte, then its second byte, then the entry's
     * bytes. For example, key 0x1234 with value {0xAA, 0xBB} gives 34 12 AA BB. An empty
     * SparseArray gives an empty array, and key bits above 16 are dropped.
     */
    private byte[] sparseArrayToBytes(SparseArray<byte[]> sparseArray) throws IOException {
        int numArrays = sparseArray.size();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (int i = 0; i < numArrays; i++) {
            // Writes the key as bytes.
            int key = sparseArray.keyAt(i);
            // write(int) keeps only the low 8 bits, so these two writes emit the key in
            // little-endian order.
            outputStream.write((byte) key);
            outputStream.write((byte) (key >> 8));
            // Writes the actual value.
            outputStream.write(sparseArray.valueAt(i));
        }

        return outputStream.toByteArray();
    }
}
