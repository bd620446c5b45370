/*
 * Keeps the paired devices keyed by serial number, seeds them from the manager's stored pairings,
 * and relays pairing results to bound observers. A pairing request stores the scanned device as
 * pending and then asks the manager to pair. The manager's completion callback is posted to the
 * main looper. There, a success builds a Device from the pending scan data plus the returned
 * handle, a failure is passed on, and in both cases the pending entry is dropped. Unpair requests
 * also run on the main looper, and observers get a snapshot of the current devices when they bind.
 */
package com.galvemex.remotesupport.model.pairing;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.PairedDevice;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.pairing.PairingManager;
import com.galvemex.remotesupport.manager.pairing.PairingManagerListener;
import com.galvemex.remotesupport.model.device.Device;
import com.galvemex.remotesupport.model.scan.ScannedDevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Pairing implements PairingManagerListener {
    private static final String TAG = Pairing.class.getSimpleName();

    private final PairingManager manager;
    /**
     * Paired devices keyed by serial number; written by the constructor, by successful pairing
     * results and by the unpair methods.
     */
    private final Hashtable<String, Device> devices;
    private final List<PairingObserver> observers;
    /**
     * Scanned devices waiting for a pairing result, keyed by serial number so that
     * didFinishPairing can find the scan data; an entry is removed once any result for it arrives,
     * and unpairAll drops them all.
     */
    private final Hashtable<String, ScannedDevice> pendingScannedDevices;
    /**
     * Main-looper handler that runs unpair requests and manager callbacks on the main thread.
     */
    private final Handler handler;

    public Pairing(PairingManager manager) {
        this.manager = manager;
        devices = new Hashtable<>();
        for (PairedDevice pairedDevice : manager.getPairedDevices()) {
            devices.put(pairedDevice.getSerialNumber(), new Device(pairedDevice));
        }
        // Registers this instance so that the manager's pairing results arrive at
        // didFinishPairing.
        this.manager.setPairingListener(this);
        handler = new Handler(Looper.getMainLooper());
        observers = new ArrayList<>();
        pendingScannedDevices = new Hashtable<>();
    }

    /**
     * Adds the observer only if its initializePairing accepts the current devices; returns false
     * when it refuses, and true when it is added or was already bound, in which case it is not
     * initialized again.
     */
    public boolean bindObserver(PairingObserver observer) {
        if (!observers.contains(observer)) {
            Model.Log.i(TAG, "bindObserver() observer: " + observer);
            // A new list is passed, so the observer can't change the devices table through it.
            if (!observer.initializePairing(new ArrayList<>(devices.values()))) {
                Model.Log.e(TAG, "bindObserver() initialize: false");
                return false;
            }
            observers.add(observer);
            return true;
        } else {
            Model.Log.w(TAG, "bindObserver() observer: " + observer);
            return true;
        }
    }

    public int devicesSize() {
        return devices.size();
    }

    /**
     * Records the scan before calling the manager, so the scan data is in place when the result
     * callback looks it up by serial number; a second call for the same serial number replaces the
     * earlier pending entry.
     */
    public void pair(ScannedDevice scannedDevice) {
        Model.Log.i(TAG, "pair() scannedDevice: " + scannedDevice);
        pendingScannedDevices.put(scannedDevice.getSerialNumber(), scannedDevice);
        manager.pair(scannedDevice.getSerialNumber());
    }

    /**
     * Runs on the main looper; for a known serial number, observers are told first while the
     * device is still in the table, then it is removed locally and in the manager, while an
     * unknown device only logs a warning.
     */
    public void unpair(Device device) {
        handler.post(() -> {
            String serialNumber = device.getSerialNumber();
            if (devices.containsKey(serialNumber)) {
                Model.Log.i(TAG, "unpair() device: " + device);
                for (PairingObserver observer : observers) {
                    observer.didRemovePairedDevice(device);
                }
                devices.remove(serialNumber);
                manager.remove(device.getSerialNumber());
            } else {
                Model.Log.w(TAG, "unpair() contains: false" + ", device: " + device);
            }
        });
    }

    /**
     * Posted to the main looper; each observer gets didRemovePairedDevice once per device, so 2
     * devices and 3 observers give 6 calls, and then pending scans, local devices and the
     * manager's stored pairings are all cleared.
     */
    public void unpairAll() {
        handler.post(() -> {
            Model.Log.d(TAG, "unpairAll()");
            // A copy of the values is iterated, so changes to the table during observer callbacks
            // do not affect the loop.
            List<Device> devicesCopy = new ArrayList<>(devices.values());
            for (Device device : devicesCopy) {
                for (PairingObserver observer : observers) {
                    observer.didRemovePairedDevice(device);
                }
            }
            pendingScannedDevices.clear();
            devices.clear();
            manager.removeAllPairedDevices();
        });
    }

    /**
     * Removes a bound observer; when no devices are paired it also calls stopPair on the manager,
     * however many observers remain.
     */
    public boolean unbindObserver(PairingObserver observer) {
        if (observers.contains(observer)) {
            Model.Log.i(TAG, "unbindObserver() observer: " + observer);
            observers.remove(observer);
            if (devices.isEmpty()) {
                manager.stopPair();
            }
        } else {
            Model.Log.w(TAG, "unbindObserver() contains: false" + ", observer: " + observer);
        }
        return false;
    }

    @Override
    public void didFinishPairing(String serialNumber, String serializedPairedDeviceHandle, String pairingCode, RemoteSupportError error) {
        // Handled on the main looper; a result whose serial number has no pending scan, such as
        // one already answered or never requested here, is only logged.
        handler.post(() -> {
            ScannedDevice scannedDevice = pendingScannedDevices.get(serialNumber);
            if (scannedDevice != null) {
                Model.Log.i(TAG, "didFinishPairing() serialNumber: " + serialNumber +
                        ", serializedPairedDeviceHandle: " + serializedPairedDeviceHandle +
                        ", rendezvousId: " + pairingCode +
                        ", error: '" + error + "'");
                // A non-null error means failure: observers get the scan data and the error, and
                // no device is added.
                if (error != null) {
                    for (PairingObserver observer : observers) {
                        observer.didFailPairScannedDevice(scannedDevice, error);
                    }
                } else {
                    // The new device combines the scan's identity data with the handle returned by
                    // the manager.
                    Device device = new Device(
                            serialNumber,
                            scannedDevice.getBinauralGroupId(),
                            scannedDevice.getBluetoothName(),
                            scannedDevice.getType(),
                            scannedDevice.getVersion(),
                            scannedDevice.getPrivateLabel(),
                            scannedDevice.getPosition(),
                            serializedPairedDeviceHandle
                    );
                    // Stored before observers are notified, so an observer that calls devicesSize
                    // already sees the new device.
                    devices.put(serialNumber, device);
                    for (PairingObserver observer : observers) {
                        observer.didAddPairedDevice(device, pairingCode);
                    }
                }
                // Cleared on both success and failure, so a later duplicate result for the same
                // serial number is only logged.
                pendingScannedDevices.remove(serialNumber);
            } else {
                Model.Log.w(TAG, "didFinishPairing() scannedDevice: null" + ", serialNumber: " + serialNumber +
                        ", serializedPairedDeviceHandle: " + serializedPairedDeviceHandle +
                        ", error: '" + error + "'");
            }
        });
    }
}
