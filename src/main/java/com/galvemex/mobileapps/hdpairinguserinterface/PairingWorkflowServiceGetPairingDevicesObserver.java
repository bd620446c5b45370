package com.galvemex.mobileapps.hdpairinguserinterface;

import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;

/** View layer's interface to receive the information about the devices to be paired (to be implemented in View layer) */
public abstract class PairingWorkflowServiceGetPairingDevicesObserver {
    /** Called when the information about the devices to be paired was received */
    public abstract void onGetPairingDevices(
            FittingDevicesInfo devices
    );
}
