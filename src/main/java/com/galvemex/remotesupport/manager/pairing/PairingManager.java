/*
 * Declares pairing operations: pair with a device or stop pairing, remove one or all paired
 * devices, list them, and set a listener.
 */
package com.galvemex.remotesupport.manager.pairing;

import com.galvemex.remotesupport.common.dto.PairedDevice;

import java.util.List;

public interface PairingManager {

    void pair(String deviceId);

    void stopPair();

    void remove(String deviceId);

    List<PairedDevice> getPairedDevices();

    void setPairingListener(PairingManagerListener listener);

    void removeAllPairedDevices();
}
