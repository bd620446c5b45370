/*
 * The client and server sides each have a matching add-listener, start and stop method, and both
 * start methods take the same four arguments.
 */
package com.galvemex.remotesupport.manager.fitting;

import java.util.Map;

/**
 * Fitting channel control: the client side (this app's devices fitted from afar) and the server
 * side (the fitting software's requests to the devices). Listeners added with addClientListener
 * and addServerListener receive state changes and data.
 */
public interface FittingManager {

    void addClientListener(FittingClientListener fittingClientListener);

    /**
     * Starting takes a free-form parameter map, an authentication token, a presence payload of any
     * type and a room id; the interface leaves their content to the implementation.
     */
    void startClient(Map<String, Object> parameters, String authenticationToken, Object presencePayload, String roomId);

    /**
     * The device behind the handle is gone.
     */
    void didDisconnectDeviceHandle(int deviceHandle);

    void stopClient();

    /**
     * Send data of the device behind the handle over the fitting channel.
     */
    void sendData(int deviceHandle, byte[] data);

    void addServerListener(FittingServerListener fittingServerListener);

    void startServer(Map<String, Object> parameters, String authenticationToken, Object presencePayload, String roomId);

    void stopServer();
}
