/*
 * Callbacks that Pairing sends to bound observers: the initial device list at binding, where false
 * rejects the binding, then added devices, removed devices and failed pairings.
 */
package com.galvemex.remotesupport.model.pairing;

import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.model.device.Device;
import com.galvemex.remotesupport.model.scan.ScannedDevice;

import java.util.List;

public interface PairingObserver {
    void didRemovePairedDevice(Device pairedDevice);

    void didFailPairScannedDevice(ScannedDevice scannedDevice, RemoteSupportError error);

    void didAddPairedDevice(Device pairedDevice, String pairingCode);

    boolean initializePairing(List<Device> pairedDevices);
}
