/*
 * Declares scan callbacks: an added device with its identity, product, fitting, signal and battery
 * details, a removed device by ID, a change of scanner state with the last error, and a button
 * press described by a string.
 */
package com.galvemex.remotesupport.manager.scan;

import com.galvemex.remotesupport.common.dto.Distributor;
import com.galvemex.remotesupport.common.dto.FittingType;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.HearingSystemType;
import com.galvemex.remotesupport.common.dto.Position;
import com.galvemex.remotesupport.common.error.RemoteSupportError;

public interface ScanManagerListener {

    void didAddDevice(
        String deviceId,
        long lastSeenTimeSinceEpoch,
        String bluetoothName,
        String productCode,
        String productName,
        Position productPosition,
        FittingType fittingType,
        int rssi,
        int batteryZincAir,
        Distributor distributor,
        HearingSystemType hearingSystemType);

    void didRemoveDevice(String deviceId);

    /**
     * Takes the GeneralState enum rather than a GeneralStatus object, paired with the last
     * RemoteSupportError.
     */
    void didChangeState(GeneralStatus.GeneralState anyState, RemoteSupportError lastError);

    void didPressButton(String details);
}
