/*
 * Implements FittingManager by pairing a FittingClient and a FittingServer, each on its own
 * IceLink data channel. Registering a listener builds the matching object; every start, stop, send
 * and disconnect call is then posted to one dedicated HandlerThread, so these tasks run off the
 * caller's thread, one at a time, in posting order. addClientListener must come before
 * startClient, stopClient, sendData and didDisconnectDeviceHandle, and addServerListener before
 * startServer and stopServer, because the posted tasks use the fields those methods set.
 */
package com.galvemex.remotesupport.manager.ds.fitting;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.remotesupport.common.utils.Manager;
import com.galvemex.remotesupport.manager.fitting.FittingClientListener;
import com.galvemex.remotesupport.manager.fitting.FittingManager;
import com.galvemex.remotesupport.manager.fitting.FittingServerListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FittingManagerDS implements FittingManager {

    private static final String TAG = "FittingManagerDS";

    private final Handler handler;

    private FittingClient fittingClient;
    private FittingServer fittingServer;

    public FittingManagerDS() {

        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    // FittingManager
    @Override
    public void addClientListener(FittingClientListener fittingClientListener) {
        Manager.Log.d(TAG, "addClientListener()");
        // Client to Server
        IceLinkTransport iceLinkIceLinkTransportTs = new IceLinkTransport("ToFittingAppDataChannel", false);
        fittingClient = new FittingClient(fittingClientListener, iceLinkIceLinkTransportTs);
    }

    @Override
    public void addServerListener(FittingServerListener fittingServerListener) {
        Manager.Log.d(TAG, "addServerListener()");
        // Server to Client
        IceLinkTransport iceLinkIceLinkTransportFs = new IceLinkTransport("ToMobileAppDataChannel", true);
        fittingServer = new FittingServer(fittingServerListener, iceLinkIceLinkTransportFs);
    }

    @Override
    public void startClient(final Map<String, Object> iceLinkIceLinkConfig, final String sessionToken, final Object sessionOptions, final String sessionPeer) {
        handler.post(() -> {
            // Token, options and config are logged only as placeholders; sessionOptions is used
            // for nothing else.
            Manager.Log.i(TAG, "startClient() "
                    + "roomId: " + sessionPeer
                    + ", authenticationToken: " + Manager.Log.getPlaceholder(sessionToken)
                    + ", presencePayload: " + Manager.Log.getPlaceholder(sessionOptions)
                    + ", parameters: " + Manager.Log.getPlaceholder(iceLinkIceLinkConfig));
            fittingClient.start(iceLinkIceLinkConfig, sessionToken, sessionPeer);
        });
    }

    @Override
    public void startServer(final Map<String, Object> iceLinkIceLinkConfig, final String sessionToken, final Object sessionOptions, final String sessionPeer) {
        handler.post(() -> {
            Manager.Log.i(TAG, "startServer() "
                    + "roomId: " + sessionPeer
                    + ", authenticationToken: " + Manager.Log.getPlaceholder(sessionToken)
                    + ", presencePayload: " + Manager.Log.getPlaceholder(sessionOptions)
                    + ", parameters: " + Manager.Log.getPlaceholder(iceLinkIceLinkConfig));
            fittingServer.start(iceLinkIceLinkConfig, sessionToken, sessionPeer);
        });
    }

    @Override
    public void stopClient() {
        handler.post(() -> {
            Manager.Log.i(TAG, "stopClient()");
            // FittingClient.stop just closes its transport, so this task returns at once.
            fittingClient.stop();
        });
    }

    @Override
    public void stopServer() {
        handler.post(() -> {
            Manager.Log.i(TAG, "stopServer()");
            // FittingServer.stop blocks until its server loop ends, so tasks posted after this one
            // wait until then.
            fittingServer.stop();
        });
    }

    @Override
    public void didDisconnectDeviceHandle(int handle) {
        handler.post(() -> {
            Manager.Log.i(TAG, "didDisconnectDeviceHandle() deviceHandle: " + handle);
            fittingClient.NotifyDeviceDisconnected(handle);
        });
    }

    @Override
    public void sendData(int deviceHandle, byte[] data) {
        handler.post(() -> {
            Manager.Log.d(TAG, "sendData() deviceHandle: " + deviceHandle + ", length: " + data.length);
            // The whole array goes out as a single buffer in the list.
            fittingClient.SendDataToFittingApp(deviceHandle, getByteBufferList(data));
        });
    }

    /**
     * ByteBuffer.wrap shares the array without copying, so the caller must not change it before
     * the posted task runs; a 20-byte array gives a list of one buffer with position 0 and limit
     * 20.
     */
    private static List<ByteBuffer> getByteBufferList(byte[] payload) {
        List<ByteBuffer> out = new ArrayList<>();
        ByteBuffer byteBuffer = ByteBuffer.wrap(payload);
        out.add(byteBuffer);
        return out;
    }
}
