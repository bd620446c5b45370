/*
 * Callback interface fed by Scan: initializeScan delivers the current state on binding, with
 * devices only when STARTED; later calls report state changes and device add, remove and button
 * events.
 */
package com.galvemex.remotesupport.model.scan;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;

import java.util.List;

public interface ScanObserver {
    // ===== General Status
    boolean initializeScan(GeneralStatus.GeneralState state, List<ScannedDevice> scannedDevices);
    void onDidChangeScan(GeneralStatus.GeneralState state, RemoteSupportError error);

    // ===== Devices
    void onDidAdd(ScannedDevice device);
    void onDidRemove(ScannedDevice device);

    // ===== Business Logic
    void onDidPressButton(ScannedDevice device);
}
