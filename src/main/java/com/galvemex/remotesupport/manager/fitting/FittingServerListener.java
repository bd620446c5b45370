/*
 * Server-side listener: it receives state changes, plus data and reboot requests for each device
 * handle, and it supplies the list of handles itself.
 */
package com.galvemex.remotesupport.manager.fitting;

import com.galvemex.remotesupport.common.dto.FittingStatus;

import java.util.List;

/**
 * Receives the fitting server's state changes and the requests it serves for the devices.
 */
public interface FittingServerListener {

    /**
     * Takes the same FittingStatus type as FittingClientListener, so one status handler can serve
     * both sides.
     */
    void didChangeState(FittingStatus fittingStatus);

    /**
     * Data for the device behind the handle arrived over the fitting channel.
     */
    void didReceiveData(int deviceHandle, byte[] data);

    /**
     * The fitting side asks to reboot the device behind the handle.
     */
    void rebootHd(int deviceHandle);

    /**
     * The handles of the devices that can be fitted.
     */
    List<Integer> deviceHandles();
}
