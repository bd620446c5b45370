/*
 * Drives a fitting server session through an active/passive observer model. starting() first binds
 * to the room to collect its authentication token, room id and payload. It then binds to the
 * mediator's connection fitting, and once that connection reports STARTED it asks the fitting
 * manager to start the server. Server callbacks for the transport and loop, and connection
 * callbacks, are posted onto a main-looper handler, stored in the three tracked states and pushed
 * to the model with model.update; as the model's delegate this object answers
 * allStarted/allStopped from those states and does the work in starting/stopping. The start/stop
 * guard flags allow one startServer and one stopServer call per cycle, until a STOPPED report
 * clears them, while device data, reboot requests and device-handle queries from the server are
 * forwarded to the mediator.
 */
package com.galvemex.remotesupport.model.fitting;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.fitting.FittingManager;
import com.galvemex.remotesupport.manager.fitting.FittingServerListener;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.room.Room;
import com.galvemex.remotesupport.model.room.RoomObserver;

import java.util.HashMap;
import java.util.List;

public class Fitting implements FittingServerListener, RoomObserver, FittingObserver,
    RSActivePassiveObserverModel.Delegate<FittingObserver> {
    private static final String TAG = Fitting.class.getSimpleName();

    /**
     * Stopping delay in milliseconds, handed to the model through getStoppingDelayMs().
     */
    private final static int DELAY = 200;

    private final FittingManager fittingManager;
    private final FittingMediator mediator;
    private final Room room;
    private final Handler handler;
    private final RSActivePassiveObserverModel<FittingObserver> model;

    /**
     * Room session values, filled only by initializeRoomState when the room is STARTED and passed
     * unchanged to startServer.
     */
    private String authenticationToken;
    private String roomId;
    private Object payload;
    /**
     * True while this object is bound to the mediator; didChangeFittingState drops callbacks while
     * it is false, and both allStarted() and allStopped() depend on it.
     */
    private boolean didBindConnectionFitting;
    private GeneralState connectionGeneralState;
    /**
     * Start/stop guards per server entity: set when startServer or stopServer is called and reset
     * only when a STOPPED status for that entity arrives, so each server run is started and
     * stopped at most once.
     */
    private boolean didStartTransport;
    private boolean didStopTransport;
    private GeneralState transportState;
    private boolean didStartLoop;
    private boolean didStopLoop;
    private GeneralState loopState;

    public Fitting(FittingManager fittingManager, FittingMediator mediator, Room room) {
        this.fittingManager = fittingManager;
        // Server callbacks can arrive from here on; didChangeState posts them to the handler
        // before touching any state.
        this.fittingManager.addServerListener(this);
        this.mediator = mediator;
        this.room = room;
        // Main-looper handler: every state change coming from callbacks is applied on the main
        // thread, one at a time.
        this.handler = new Handler(Looper.getMainLooper());
        this.model = new RSActivePassiveObserverModel<>(TAG, this.handler);
        this.model.setDelegate(this);
        // All tracked states begin STOPPED, so a fresh instance satisfies allStopped() (not bound,
        // transport and loop STOPPED).
        this.connectionGeneralState = GeneralState.STOPPED;
        this.transportState = GeneralState.STOPPED;
        this.loopState = GeneralState.STOPPED;
    }

    /**
     * Same setup as the public constructor, but the caller supplies the handler and model instead
     * of a main-looper handler and a newly created model.
     */
    protected Fitting(FittingManager fittingManager, FittingMediator mediator, Room room,
                      Handler handler, RSActivePassiveObserverModel<FittingObserver> model) {
        this.fittingManager = fittingManager;
        this.fittingManager.addServerListener(this);
        this.mediator = mediator;
        this.room = room;
        this.handler = handler;
        this.model = model;
        this.model.setDelegate(this);
        this.connectionGeneralState = GeneralState.STOPPED;
        this.transportState = GeneralState.STOPPED;
        this.loopState = GeneralState.STOPPED;
    }

    /**
     * Observer bind/unbind and register/unregister go straight to the model, and its boolean
     * result is returned unchanged.
     */
    public boolean bindObserver(FittingObserver observer) {
        return this.model.bind(observer);
    }

    public boolean unbindObserver(FittingObserver observer) {
        return this.model.unbind(observer);
    }

    public boolean registerObserver(FittingObserver observer) {
        return this.model.register(observer);
    }

    public boolean unregisterObserver(FittingObserver observer) {
        return this.model.unregister(observer);
    }

    //region FittingServerListener

    @Override
    public void didChangeState(FittingStatus fittingStatus) {
        // Posting keeps state updates on the handler's thread whichever thread the fitting manager
        // calls from.
        this.handler.post(() -> {
            RemoteSupportError error = null;
            Model.Log.i(TAG, "didChangeState() entity: " + fittingStatus.getFittingEntity() +
                ", state: " + fittingStatus.getFittingEntityState() +
                ", error: " + fittingStatus.getError());
            switch (fittingStatus.getFittingEntity()) {
                case SERVER_TRANSPORT:
                    switch (fittingStatus.getFittingEntityState()) {
                        // A STOPPED transport clears both transport guards so a later starting()
                        // pass can call startServer again, then falls through to record the state.
                        case STOPPED:
                            this.didStartTransport = false;
                            this.didStopTransport = false;
                            // fall through
                        case STARTING:
                        case STOPPING:
                        case STARTED:
                            this.transportState = fittingStatus.getFittingEntityState();
                            error = fittingStatus.getError();
                            break;
                        // A state outside the four known ones leaves transportState as it was and
                        // is reported as an error built from the status.
                        default:
                            error = new RemoteSupportError("entity: " + fittingStatus.getFittingEntity() +
                                ", state: " + fittingStatus.getFittingEntityState() +
                                ", error: " + fittingStatus.getError());
                            break;
                    }
                    break;
                case SERVER_LOOP:
                    switch (fittingStatus.getFittingEntityState()) {
                        // Same handling as the transport: STOPPED clears the loop guards before
                        // the state is stored.
                        case STOPPED:
                            this.didStartLoop = false;
                            this.didStopLoop = false;
                            // fall through
                        case STARTING:
                        case STOPPING:
                        case STARTED:
                            this.loopState = fittingStatus.getFittingEntityState();
                            error = fittingStatus.getError();
                            break;
                        default:
                            error = new RemoteSupportError("entity: " + fittingStatus.getFittingEntity() +
                                ", state: " + fittingStatus.getFittingEntityState() +
                                ", error: " + fittingStatus.getError());
                            break;
                    }
                    break;
                // Any entity other than SERVER_TRANSPORT and SERVER_LOOP changes no state and is
                // reported as an error.
                default:
                    error = new RemoteSupportError("entity: " + fittingStatus.getFittingEntity() +
                        ", state: " + fittingStatus.getFittingEntityState() +
                        ", error: " + fittingStatus.getError());
                    break;
            }
            // Pushes the outcome to the model; error is null when the status carried none and the
            // entity and state were known.
            this.model.update(error, false);
        });
    }

    /**
     * Device data from the server goes to the mediator unchanged; unlike state changes it is not
     * posted to the handler.
     */
    @Override
    public void didReceiveData(int deviceHandle, byte[] data) {
        this.mediator.didReceiveFittingData(deviceHandle, data);
    }

    @Override
    public void rebootHd(int deviceHandle) {
        Model.Log.i(TAG, "rebootHd() deviceHandle: " + deviceHandle);
        this.mediator.rebootHd(deviceHandle);
    }

    @Override
    public List<Integer> deviceHandles() {
        Model.Log.i(TAG, "deviceHandles()");
        return this.mediator.deviceHandles();
    }

    //endregion

    //region FittingObserver

    @Override
    public boolean initializeFittingState(GeneralState generalState) {
        // Takes the connection state delivered to this object as a FittingObserver; starting()
        // reads it right after mediator.bindObserver to decide whether to start the server in the
        // same pass. Unknown states are logged and rejected with false.
        switch (generalState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
            case STARTED:
                Model.Log.i(TAG, "initializeFittingState() generalState: " + generalState);
                this.connectionGeneralState = generalState;
                return true;
        }
        Model.Log.e(TAG, "initializeFittingState() generalState: " + generalState);
        return false;
    }

    @Override
    public void didChangeFittingState(GeneralState generalState, RemoteSupportError error) {
        this.handler.post(() -> {
            // Connection updates that arrive while not bound are ignored, so a stale STARTED
            // cannot satisfy allStarted().
            if (!this.didBindConnectionFitting) {
                Model.Log.w(TAG, "didChangeFittingState() didBindConnectionFitting: " +
                    this.didBindConnectionFitting + ", generalState: " + generalState +
                    ", error: " + error);
                return;
            }
            Model.Log.i(TAG, "didChangeFittingState() generalState: " + generalState +
                ", error: " + error);
            RemoteSupportError errorAux = null;
            switch (generalState) {
                case STOPPED:
                case STARTING:
                case STOPPING:
                case STARTED:
                    this.connectionGeneralState = generalState;
                    errorAux = error;
                    break;
                // An unknown connection state keeps the previous connectionGeneralState and is
                // reported as an error.
                default:
                    errorAux = new RemoteSupportError("generalState: " + generalState +
                        ", error: " + error);
                    break;
            }
            this.model.update(errorAux, false);
        });
    }

    //endregion

    //region RoomObserver

    @Override
    public boolean initializeRoomState(GeneralState generalState, String authenticationToken, String roomId, Object payload, HashMap<String, String> serverAddresses) {
        // Only a STARTED room supplies the session values; any other state leaves the fields as
        // starting() cleared them (null), so its check fails. Always returns false.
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
    public void didChangeRoomState(GeneralState generalState, String authenticationToken, String roomId, Object payload, HashMap<String, String> serverAddresses, RemoteSupportError error) {
    }

    //endregion

    //region activePassiveObserver.Delegate

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }

    @Override
    public boolean allStarted() {
        // Started only when bound to the mediator and connection, transport and loop all report
        // STARTED.
        return this.didBindConnectionFitting &&
            this.connectionGeneralState == GeneralState.STARTED &&
            this.transportState == GeneralState.STARTED &&
            this.loopState == GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        // Stopped needs the mediator unbound and transport and loop STOPPED;
        // connectionGeneralState is not checked.
        return !this.didBindConnectionFitting &&
            this.transportState == GeneralState.STOPPED &&
            this.loopState == GeneralState.STOPPED;
    }

    @Override
    public RemoteSupportError starting() {
        // Second pass: bound and connection STARTED. The server is started only if no start or
        // stop has been issued this cycle; otherwise it returns null and waits for status
        // callbacks.
        if (this.didBindConnectionFitting &&
            this.connectionGeneralState == GeneralState.STARTED) { // Second round from bottom.
            if (!this.didStartTransport &&
                !this.didStopTransport &&
                !this.didStartLoop &&
                !this.didStopLoop) {
                // Start server.
                this.fittingManager.startServer(null,
                    this.authenticationToken,
                    this.payload,
                    this.roomId);
                // Both guards are set because a single startServer call covers transport and loop.
                this.didStartTransport = true;
                this.didStartLoop = true;
            }
            return null;
        }
        // First pass: the session values are cleared so only values delivered by
        // initializeRoomState during room.bindObserver can pass the null check below.
        if (!this.didBindConnectionFitting) {
            this.authenticationToken = null;
            this.roomId = null;
            this.payload = null;
            this.room.bindObserver(this);
            if (this.payload == null || this.authenticationToken == null || this.roomId == null) {
                // Room not in expected state.
                return new RemoteSupportError("roomId: " + this.roomId +
                    ", authenticationToken: " + Model.Log.getPlaceholder(this.authenticationToken) +
                    ", payload: " + Model.Log.getPlaceholder(this.payload));
            }
            // The bind result becomes the bound flag; on failure an error is returned and nothing
            // else changes.
            this.didBindConnectionFitting = this.mediator.bindObserver(this);
            if (!this.didBindConnectionFitting) {
                // Cannot bind.
                return new RemoteSupportError("didBindConnectionFitting: " + this.didBindConnectionFitting);
            }
            // Re-enters starting(): with the connection already STARTED the server starts now;
            // otherwise the bound-but-not-started case returns null until didChangeFittingState
            // updates the connection state.
            return starting(); // Next round from bottom.
        }
        // Bound but connection not yet STARTED: nothing to do on this pass.
        return null;
    }

    @Override
    public void stopping() {
        // stopServer is called at most once per cycle, only if transport or loop is not yet
        // STOPPED, was started by this object and has not been asked to stop; both stop guards are
        // set since one call covers both.
        if ((this.transportState != GeneralState.STOPPED && this.didStartTransport && !this.didStopTransport) ||
            (this.loopState != GeneralState.STOPPED && this.didStartLoop && !this.didStopLoop)) {
            // Stop server.
            this.fittingManager.stopServer();
            this.didStopTransport = true;
            this.didStopLoop = true;
        }
        if (this.didBindConnectionFitting) {
            // Unbind connection fitting.
            this.didBindConnectionFitting = this.mediator.unbindObserver(this);
        }
    }

    @Override
    public boolean initialize(FittingObserver observer, GeneralState modelGeneralState) {
        GeneralState generalState = null;
        // Maps the model's state one-to-one onto the observer's state; an unknown state is logged
        // and the observer is not initialized.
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
        // Same mapping as initialize(); on an unknown state the observer is not notified.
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
