package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** An interface to inform about the state of the fitto device model.
 */
public interface DeviceModelStateObserver {

    /** Inform about a change in the device model state.
     * @param state      - (the new state)
     * @param deviceInfo - (same information contained in DeviceInfoObserver)
     */
    void onDeviceModelStateChanged(
            @NonNull BinauralDeviceModelState state,
            @NonNull BinauralOptionalDeviceInfo deviceInfo);


}
