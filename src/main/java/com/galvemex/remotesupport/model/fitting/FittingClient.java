/*
 * Drives a fitting client session through an active/passive observer model, with a single
 * transport entity. starting() binds to the room to collect its authentication token, room id and
 * payload, then asks the fitting manager to start the client; stopping() asks it to stop the
 * client. Transport status callbacks are posted onto a main-looper handler, stored in
 * transportState and pushed to the model, and allStarted/allStopped read only that state. The
 * start/stop guards allow one startClient and one stopClient per cycle, until a STOPPED report
 * clears them. sendData and didDisconnectDeviceHandle pass straight through to the fitting
 * manager.
 */
package com.galvemex.remotesupport.model.fitting;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.fitting.FittingClientListener;
import com.galvemex.remotesupport.manager.fitting.FittingManager;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.room.Room;
import com.galvemex.remotesupport.model.room.RoomObserver;

import java.util.HashMap;

public class FittingClient implements FittingClientListener, RoomObserver,
    RSActivePassiveObserverModel.Delegate<FittingObserver> {
    private static final String TAG = FittingClient.class.getSimpleName();

    /**
     * Stopping delay in milliseconds returned by getStoppingDelayMs().
     */
    private final static int DELAY = 200;

    private final FittingManager fittingManager;
    private final Room room;
    private final Handler handler;
    private final RSActivePassiveObserverModel<FittingObserver> model;

    /**
     * Session values, set only by initializeRoomState when the room is STARTED and passed to
     * startClient.
     */
    private String authenticationToken;
    private String roomId;
    private Object payload;
    /**
     * Guards reset only by a STOPPED transport status, so startClient and stopClient run at most
     * once per transport run.
     */
    private boolean didStartTransport;
    private boolean didStopTransport;
    private GeneralState transportState;

    public FittingClient(FittingManager fittingManager, Room room) {
        this.fittingManager = fittingManager;
        this.room = room;
        this.fittingManager.addClientListener(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.model = new RSActivePassiveObserverModel<>(TAG, this.handler);
        this.model.setDelegate(this);
        // Starts STOPPED so a new instance satisfies allStopped().
        this.transportState = GeneralState.STOPPED;
    }

    public boolean bindObserver(FittingObserver observer) {
        return this.model.bind(observer);
    }

    public boolean unbindObserver(FittingObserver observer) {
        return this.model.unbind(observer);
    }

    /**
     * Outgoing data is sent directly through the manager, with no handler post and no state check.
     */
    public void sendData(int deviceHandle, byte[] data) {
        this.fittingManager.sendData(deviceHandle, data);
    }

    public void didDisconnectDeviceHandle(int deviceHandle) {
        this.fittingManager.didDisconnectDeviceHandle(deviceHandle);
    }

    //region FittingClientListener

    @Override
    public void didChangeState(FittingStatus fittingStatus) {
        // State changes are applied on the main thread through the handler.
        this.handler.post(() -> {
            // The status's own error is taken up front and kept for every known state; it is
            // replaced only when the entity or state is unknown.
            RemoteSupportError error = fittingStatus.getError();
            Model.Log.i(TAG, "didChangeState() entity: " + fittingStatus.getFittingEntity() +
                ", state: " + fittingStatus.getFittingEntityState() +
                ", error: " + fittingStatus.getError());
            switch (fittingStatus.getFittingEntity()) {
                case CLIENT_TRANSPORT:
                    switch (fittingStatus.getFittingEntityState()) {
                        // STOPPED clears both guards so the next starting() can start the client
                        // again, then falls through to record the state.
                        case STOPPED:
                            this.didStartTransport = false;
                            this.didStopTransport = false;
                            // fall through
                        case STARTING:
                        case STOPPING:
                        case STARTED:
                            this.transportState = fittingStatus.getFittingEntityState();
                            break;
                        // An unknown transport state leaves transportState unchanged and replaces
                        // the error.
                        default:
                            error = new RemoteSupportError("entity: " + fittingStatus.getFittingEntity() +
                                ", state: " + fittingStatus.getFittingEntityState() +
                                ", error: " + fittingStatus.getError());
                            break;
                    }
                    break;
                // Any entity other than CLIENT_TRANSPORT changes no state and is reported as an
                // error.
                default:
                    error = new RemoteSupportError("entity: " + fittingStatus.getFittingEntity() +
                        ", state: " + fittingStatus.getFittingEntityState() +
                        ", error: " + fittingStatus.getError());
                    break;
            }
            // Pushes the outcome to the model with the error chosen above, which may be null.
            this.model.update(error, false);
        });
    }

    //endregion

    //region RoomObserver

    @Override
    public boolean initializeRoomState(GeneralState generalState, String authenticationToken, String roomId, Object payload, HashMap<String, String> serverAddresses) {
        // Only STARTED stores the session values; other states leave them null after starting()
        // clears them, which makes starting() return an error. Always returns false.
        switch (generalState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
                Model.Log.e(TAG, "initializeRoomState() roomId: " + roomId +
                    ", generalState: " + generalState +
                    ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
                    ", payload: " + Model.Log.getPlaceholder(payload));
                break;
            case STARTED:
                Model.Log.i(TAG, "initializeRoomState() roomId: " + roomId +
                    ", generalState: " + generalState +
                    ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
                    ", payload: " + Model.Log.getPlaceholder(payload));
                this.authenticationToken = authenticationToken;
                this.roomId = roomId;
                this.payload = payload;
                break;
            default:
                Model.Log.e(TAG, "initializeRoomState() roomId: " + roomId +
                    ", generalState: ??" +
                    ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
                    ", payload: " + Model.Log.getPlaceholder(payload));
                break;
        }
        return false;
    }

    /**
     * Room changes after the initial state are ignored.
     */
    @Override
    public void didChangeRoomState(GeneralState generalState, String authenticationToken, String roomId, Object payload, HashMap<String, String> serverAddresses, RemoteSupportError remoteSupportError) {
    }

    //endregion

    //region activePassiveObserver.Delegate

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }

    @Override
    public boolean allStarted() {
        // Only the transport state decides; there is no room or mediator binding to check.
        return this.transportState == GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        return this.transportState == GeneralState.STOPPED;
    }

    @Override
    public RemoteSupportError starting() {
        // A start already issued, or a stop not yet confirmed by a STOPPED status, leaves nothing
        // to do on this pass.
        if (this.didStartTransport || this.didStopTransport) {
            return null;
        }

        // Cleared before binding so only values delivered by initializeRoomState during
        // room.bindObserver pass the null check.
        this.authenticationToken = null;
        this.roomId = null;
        this.payload = null;
        this.room.bindObserver(this);
        if (this.payload == null || this.authenticationToken == null || this.roomId == null) {
            // Room failed to get in expected state.
            return new RemoteSupportError("roomId: " + this.roomId +
                ", authenticationToken: " + Model.Log.getPlaceholder(this.authenticationToken) +
                ", payload: " + Model.Log.getPlaceholder(this.payload));
        }
        // Start client.
        this.fittingManager.startClient(null,
            this.authenticationToken,
            this.payload,
            this.roomId);
        // Marks the start so repeated starting() calls do not call startClient again.
        this.didStartTransport = true;
        return null;
    }

    @Override
    public void stopping() {
        // Stops only a transport this object started, that is not yet STOPPED and has not already
        // been asked to stop.
        if (this.transportState != GeneralState.STOPPED && this.didStartTransport && !this.didStopTransport) {
            // Stop client.
            this.fittingManager.stopClient();
            this.didStopTransport = true;
        }
    }

    @Override
    public boolean initialize(FittingObserver observer, GeneralState modelGeneralState) {
        GeneralState generalState = null;
        // One-to-one mapping of model state to observer state; an unknown value is logged and the
        // observer is not initialized.
        switch (modelGeneralState) {
            case STOPPED:
                generalState = GeneralState.STOPPED;
                break;
            case STARTING:
                generalState = GeneralState.STARTING;
                break;
            case STOPPING:
                generalState = GeneralState.STOPPING;
                break;
            case STARTED:
                generalState = GeneralState.STARTED;
                break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }

        return observer.initializeFittingState(generalState);
    }

    @Override
    public void notify(FittingObserver observer, GeneralState modelGeneralState, RemoteSupportError error) {
        GeneralState generalState = null;
        // Same mapping as initialize(); an unknown state is logged and no notification is sent.
        switch (modelGeneralState) {
            case STOPPED:
                generalState = GeneralState.STOPPED;
                break;
            case STARTING:
                generalState = GeneralState.STARTING;
                break;
            case STOPPING:
                generalState = GeneralState.STOPPING;
                break;
            case STARTED:
                generalState = GeneralState.STARTED;
                break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }
        observer.didChangeFittingState(generalState, error);
    }

    /**
     * Model state changes need no action here.
     */
    @Override
    public void didChange(GeneralState generalState) {

    }

    //endregion
}
