/*
 * Implements the fitting manager interface without any data transport: it keeps lists of client
 * and server listeners and, on start and stop, reports fixed status changes to them, while
 * sendData and didDisconnectDeviceHandle do nothing. Every listener change and every notification
 * is posted to one background HandlerThread, so the lists are only touched from that thread and
 * need no locking. Because the handler runs tasks in the order they were posted, a listener added
 * before a start call from the same thread is already registered when that start's status is
 * reported.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.utils.LoggingFacility;
import com.galvemex.remotesupport.manager.fitting.FittingClientListener;
import com.galvemex.remotesupport.manager.fitting.FittingServerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * FittingManager
 */
public class FittingManager implements com.galvemex.remotesupport.manager.fitting.FittingManager {

    private static final String TAG = FittingManager.class.getSimpleName();

    private final LoggingFacility log;

    // Worker
    private final Handler handler;

    // Listeners
    private final List<FittingClientListener> clientListeners;
    /**
     * Both lists are read and changed only inside tasks running on the handler thread.
     */
    private final List<FittingServerListener> serverListeners;

    /**
     * Constructor
     *
     * @param log - LoggingFacility
     */
    public FittingManager(LoggingFacility log) {

        // save log
        this.log = log;
        // worker thread
        HandlerThread handlerThread = new HandlerThread(TAG);
        // The thread is started before getLooper, which returns the thread's Looper once it is
        // running; the Handler then runs each posted task on that thread, one at a time.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // init arrays
        clientListeners = new ArrayList<>();
        serverListeners = new ArrayList<>();
    }

    //region fitting client

    @Override
    public void addClientListener(FittingClientListener fittingClientListener) {
        // Posting rather than adding directly keeps each add in order with queued start and stop
        // tasks and off the caller's thread.
        handler.post(() -> {
            log.i(TAG, "addClientListener()");

            // add listener
            clientListeners.add(fittingClientListener);
        });
    }

    /**
     * startClient
     *
     * @param parameters          - parameters
     * @param authenticationToken - authentication token
     * @param presencePayload     - presence payload
     * @param roomId              - roomId
     */
    @Override
    public void startClient(Map<String, Object> parameters, String authenticationToken, Object presencePayload, String roomId) {
        // Nothing is actually started; client listeners just receive CLIENT_TRANSPORT STARTED with
        // no error.
        handler.post(() -> {
            log.i(TAG, "startClient() roomId: " + roomId);

            // notify client listeners
            notifyFittingClientStatus(new FittingStatus(FittingStatus.FittingEntity.CLIENT_TRANSPORT,
                    GeneralStatus.GeneralState.STARTED, null));
        });
    }

    /**
     * Ignored; nothing is forwarded.
     */
    @Override
    public void didDisconnectDeviceHandle(int deviceHandle) {

    }

    /**
     * stopClient
     */
    @Override
    public void stopClient() {
        handler.post(() -> {
            log.i(TAG, "stopClient()");

            // notify client listeners
            notifyFittingClientStatus(new FittingStatus(FittingStatus.FittingEntity.CLIENT_TRANSPORT,
                    GeneralStatus.GeneralState.STOPPED, null));
        });
    }

    /**
     * The data is dropped.
     */
    @Override
    public void sendData(int deviceHandle, byte[] data) {

    }

    //endregion fitting client

    //region fitting server

    @Override
    public void addServerListener(FittingServerListener fittingServerListener) {
        handler.post(() -> {
            log.i(TAG, "addServerListener()");

            // add listener
            serverListeners.add(fittingServerListener);
        });
    }

    /**
     * startServer
     *
     * @param parameters          - parameters
     * @param authenticationToken - authentication token
     * @param presencePayload     - presence payload
     * @param roomId              - roomId
     */
    @Override
    public void startServer(Map<String, Object> parameters, String authenticationToken, Object presencePayload, String roomId) {
        // Reports SERVER_TRANSPORT STARTED at once and SERVER_LOOP STARTED in a separate, later
        // task.
        handler.post(() -> {
            log.i(TAG, "startServer() roomId: " + roomId);

            // notify server listeners
            notifyFittingServerStatus(new FittingStatus(FittingStatus.FittingEntity.SERVER_TRANSPORT,
                    GeneralStatus.GeneralState.STARTED, null));
            // Posting from inside a task puts the SERVER_LOOP update behind anything already
            // queued. For example, calling startServer then stopServer back to back leaves the
            // queue as [start, stop]; start runs and queues loopStarted, giving [stop,
            // loopStarted], so listeners see transport STARTED, transport STOPPED, loop STARTED,
            // loop STOPPED.
            handler.post(() -> notifyFittingServerStatus(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP,
                    GeneralStatus.GeneralState.STARTED, null)));
        });
    }

    /**
     * stopServer
     */
    @Override
    public void stopServer() {
        handler.post(() -> {
            log.i(TAG, "stopServer()");

            // notify server listeners
            notifyFittingServerStatus(new FittingStatus(FittingStatus.FittingEntity.SERVER_TRANSPORT,
                    GeneralStatus.GeneralState.STOPPED, null));
            // Same two-step order as startServer, ending with SERVER_LOOP STOPPED.
            handler.post(() -> notifyFittingServerStatus(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP,
                    GeneralStatus.GeneralState.STOPPED, null)));
        });
    }

    //endregion fitting server

    //region helper

    /**
     * notifyFittingClientStatus
     *
     * @param fittingStatus - fitting status
     */
    private void notifyFittingClientStatus(FittingStatus fittingStatus) {
        // Runs only on the handler thread, so the loop never races with addClientListener; each
        // listener is called synchronously, and a slow listener delays every later queued task.
        log.i(TAG, "notifyFittingClientStatus() entity: " + fittingStatus.getFittingEntity() +
                "state: " + fittingStatus.getFittingEntityState() + ", error: " + fittingStatus.getError());
        // notify listeners
        for (FittingClientListener listener : clientListeners) {
            // inform every transport listener
            listener.didChangeState(fittingStatus);
        }
    }

    /**
     * notifyFittingServerStatus
     *
     * @param fittingStatus - fitting status
     */
    private void notifyFittingServerStatus(FittingStatus fittingStatus) {
        // Same pattern as notifyFittingClientStatus, for the server listeners.
        log.i(TAG, "notifyFittingServerStatus() entity: " + fittingStatus.getFittingEntity() +
                "state: " + fittingStatus.getFittingEntityState() + ", error: " + fittingStatus.getError());
        // notify listeners
        for (FittingServerListener listener : serverListeners) {
            // inform every transport listener
            listener.didChangeState(fittingStatus);
        }
    }

    //endregion helper
}
