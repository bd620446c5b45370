/*
 * Implements the fitting manager over LiveSwitch data channels. addClientListener and
 * addServerListener each build a LiveSwitchTransport on a named channel of the FittingApp and wrap
 * it in a FittingClient or FittingServer; start, stop, send and disconnect calls are then posted
 * to one background handler thread, which forwards them in order. The matching add method must be
 * called before any of these, because the client and server fields are only assigned there.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.remotesupport.common.utils.LoggingFacility;
import com.galvemex.remotesupport.manager.fitting.FittingClientListener;
import com.galvemex.remotesupport.manager.fitting.FittingServerListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * FittingManagerDS
 */
public class FittingManagerDS implements com.galvemex.remotesupport.manager.fitting.FittingManager {

    private static final String TAG = FittingManagerDS.class.getSimpleName();

    private final LoggingFacility log;
    private final FittingApp fittingApp;

    // Worker
    private final Handler handler;

    // Client / Server
    private FittingClient fittingClient;
    /**
     * Assigned in the add methods on the caller's thread and then read from handler tasks; calling
     * an add method again replaces the saved instance.
     */
    private FittingServer fittingServer;

    /**
     * Constructor
     *
     * @param fittingApp - FittingApp
     * @param log        - LoggingFacility
     */
    public FittingManagerDS(FittingApp fittingApp, LoggingFacility log) {
        // save log
        this.log = log;
        // save fitting app
        this.fittingApp = fittingApp;
        // Data streams are enabled on the app before any transport is created.
        fittingApp.setDataStreamEnabled(true);

        // worker thread
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    //region fitting client

    @Override
    public void addClientListener(FittingClientListener fittingClientListener) {
        log.d(TAG, "addClientListener()");

        // create and save client
        LiveSwitchTransport transport = new LiveSwitchTransport("ToFittingAppDataChannel", fittingApp, false, log);
        // The client subscribes to the transport in its constructor, so transport state changes
        // reach the listener from this point on, even before startClient.
        fittingClient = new FittingClient(fittingClientListener, transport, log);
    }

    @Override
    public void startClient(Map<String, Object> parameters,
                            String authenticationToken,
                            Object presencePayload,
                            String roomId) {
        // run on handler
        handler.post(() -> {
            // The token, presence payload and parameters go through log.getPlaceholder instead of
            // being written into the log as they are.
            log.i(TAG, "startClient() roomId: " + roomId + ", authenticationToken: " + log.getPlaceholder(authenticationToken) +
                    ", presencePayload: " + log.getPlaceholder(presencePayload) +
                    ", parameters: " + log.getPlaceholder(parameters));

            // call fitting client
            fittingClient.start(parameters, authenticationToken, roomId);
        });
    }

    @Override
    public void didDisconnectDeviceHandle(int deviceHandle) {

        // Posted like the other client calls, so the disconnect notice is sent in order with any
        // queued sendData tasks.
        handler.post(() -> {
            log.i(TAG, "didDisconnectDeviceHandle() deviceHandle: " + deviceHandle);

            // call fitting client
            fittingClient.NotifyDeviceDisconnected(deviceHandle);
        });
    }

    @Override
    public void stopClient() {
        // run on handler
        handler.post(() -> {
            log.i(TAG, "stopClient()");

            // call fitting client
            fittingClient.stop();
        });
    }

    @Override
    public void sendData(int deviceHandle, byte[] data) {
        // run on handler
        handler.post(() -> {
            log.d(TAG, "sendData() deviceHandle: " + deviceHandle + ", length: " + data.length);

            // Each call sends the whole array as a one-element list; see getByteBufferList.
            fittingClient.SendDataToFittingApp(deviceHandle, getByteBufferList(data));
        });
    }

    //endregion fitting client

    //region fitting server

    @Override
    public void addServerListener(FittingServerListener fittingServerListener) {
        log.d(TAG, "addServerListener()");

        // create and save server
        LiveSwitchTransport transport = new LiveSwitchTransport("ToMobileAppDataChannel", fittingApp, true, log);
        // The server uses the "ToMobileAppDataChannel" label and the client uses
        // "ToFittingAppDataChannel", so each direction has its own channel label.
        fittingServer = new FittingServer(fittingServerListener, transport, log);
    }

    @Override
    public void startServer(Map<String, Object> parameters,
                            String authenticationToken,
                            Object presencePayload,
                            String roomId) {
        // run on handler
        handler.post(() -> {
            // FittingServer.start ignores calls while it is already started, so repeated
            // startServer calls run only one processing loop.
            log.i(TAG, "startServer() roomId: " + roomId +
                    ", authenticationToken: " + log.getPlaceholder(authenticationToken) +
                    ", presencePayload: " + log.getPlaceholder(presencePayload) +
                    ", parameters: " + log.getPlaceholder(parameters));
            // call fitting server
            fittingServer.start(parameters, authenticationToken, roomId);
        });
    }

    @Override
    public void stopServer() {
        // run on handler
        handler.post(() -> {
            // FittingServer.stop blocks until its processing loop has ended, so this handler
            // thread, and every task posted after this one, waits until then.
            log.i(TAG, "stopServer()");
            // call fitting server
            fittingServer.stop();
        });
    }

    //endregion fitting server

    // region helper

    private static List<ByteBuffer> getByteBufferList(byte[] data) {
        // ByteBuffer.wrap shares the array rather than copying it, so changes made to data after
        // sendData returns but before its task runs are what gets sent. For example, a 10-byte
        // array becomes a list holding one buffer with position 0 and limit 10.
        List<ByteBuffer> byteBufferList = new ArrayList<>();

        byteBufferList.add(ByteBuffer.wrap(data));

        return byteBufferList;
    }

    // endregion helper
}
