/*
 * Runs the presence service only while authentication is started, and tracks for each room whether
 * the local and the remote side have entered. Presence is the delegate of an active/passive
 * observer model, supplying allStarted, allStopped, starting, stopping, initialize and notify.
 * starting binds to authentication first and starts the presence manager once a token is at hand.
 * stopping leaves entered rooms, stops the manager and unbinds. Manager and authentication
 * callbacks are posted to the handler, where they update the recorded states and call
 * model.update, while room updates go straight to the model's observers.
 */
package com.galvemex.remotesupport.model.presence;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.ConnectionInfo;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.presence.PresenceListener;
import com.galvemex.remotesupport.manager.presence.PresenceManager;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.authentication.RSAuthentication;
import com.galvemex.remotesupport.model.authentication.RSAuthenticationObserver;
import com.galvemex.remotesupport.model.authentication.RSAuthenticationState;
import com.galvemex.remotesupport.model.configuration.RSConfiguration;

import java.util.HashMap;
import java.util.Map;

public class Presence implements PresenceListener, RSAuthenticationObserver, RSActivePassiveObserverModel.Delegate<PresenceObserver> {
    private static final String TAG = Presence.class.getSimpleName();

    /**
     * Value returned by getStoppingDelayMs, in milliseconds.
     */
    private static final int DELAY = 200;

    private final PresenceManager presenceManager;
    private final RSAuthentication authentication;
    private final RSConfiguration configuration;
    private final RSActivePassiveObserverModel<PresenceObserver> model;
    private final Handler handler;
    /**
     * Rooms requested through enterRoom, keyed by room id; cleared when the manager reports
     * STOPPED.
     */
    private final Map<String, PresenceRoom> presenceRooms;
    /**
     * Last state reported by the presence manager; starts at STOPPED.
     */
    private GeneralStatus.GeneralState presenceManagerState;
    /**
     * Last authentication state received; with presenceManagerState it decides allStarted.
     */
    private RSAuthenticationState generalState;
    /**
     * didStartManager and didStopManager let start and stop reach the manager at most once per
     * run; both are reset when the manager reports STOPPED.
     */
    private boolean didStartManager;
    private boolean didStopManager;
    /**
     * True while bound as an authentication observer; it gates authentication callbacks and is
     * part of both allStarted and allStopped.
     */
    private boolean didBindAuthentication;
    /**
     * Token from the last STARTED authentication state, passed to presenceManager.start and to
     * observers; null in the other states.
     */
    private String authenticationToken;

    public Presence(PresenceManager presenceManager, RSAuthentication authentication, RSConfiguration configuration) {
        this.presenceManager = presenceManager;
        this.authentication = authentication;
        this.configuration = configuration;
        presenceManager.addListener(this);
        handler = new Handler(Looper.getMainLooper());
        model = new RSActivePassiveObserverModel<>(TAG, handler);
        model.setDelegate(this);
        presenceManagerState = GeneralStatus.GeneralState.STOPPED;
        generalState = RSAuthenticationState.STOPPED;
        presenceRooms = new HashMap<>();
    }

    /**
     * Same setup as the public constructor, but with a caller-supplied handler and model, so the
     * threading and the observer model can be replaced.
     */
    protected Presence(PresenceManager manager, RSAuthentication authentication, RSConfiguration configuration, Handler handler, RSActivePassiveObserverModel<PresenceObserver> model) {
        this.presenceManager = manager;
        this.authentication = authentication;
        this.configuration = configuration;
        presenceManager.addListener(this);
        this.handler = handler;
        this.model = model;
        model.setDelegate(this);
        presenceManagerState = GeneralStatus.GeneralState.STOPPED;
        generalState = RSAuthenticationState.STOPPED;
        presenceRooms = new HashMap<>();
    }

    public boolean bindObserver(PresenceObserver observer) {
        return model.bind(observer);
    }

    public boolean unbindObserver(PresenceObserver observer) {
        return model.unbind(observer);
    }

    /**
     * Adds an entry with neither side entered before asking the manager, so the later room-state
     * callback finds an entry to update; a repeated room id only logs a warning.
     */
    public void enterRoom(String roomId) {
        if (presenceRooms.containsKey(roomId)) {
            Model.Log.w(TAG, "enterRoom() contains: true, roomId: " + roomId);
        } else {
            Model.Log.i(TAG, "enterRoom() roomId: " + roomId);
            presenceRooms.put(roomId, new PresenceRoom(false, false, null, null));
            presenceManager.enterRoom(roomId);
        }
    }

    /**
     * Only rooms known from enterRoom are passed to the manager; the map entry itself is not
     * removed here.
     */
    public void leaveRoom(String roomId) {
        if (presenceRooms.get(roomId) != null) {
            Model.Log.i(TAG, "leaveRoom() roomId: " + roomId);
            presenceManager.leaveRoom(roomId);
        } else {
            Model.Log.i(TAG, "leaveRoom() contains: false, roomId: " + roomId);
        }
    }

    /**
     * Sent only when authentication and the manager are both started and the room is known;
     * otherwise nothing is sent and nothing is logged.
     */
    public void sendConnectionInfo(ConnectionInfo connectionInfo, String roomId) {
        if (allStarted() && presenceRooms.get(roomId) != null) {
            presenceManager.sendConnectionInfo(connectionInfo, roomId);
        }
    }

    @Override
    public void didChange(GeneralStatus.GeneralState modelGeneralState) {

    }

    @Override
    public void didChangeState(GeneralStatus generalStatus) {
        // Runs on the handler. STOPPED resets the room map and both run flags, then falls through
        // to record the state like the other known states. Any other state keeps the old one and
        // becomes an error passed to model.update.
        handler.post(() -> {
            Model.Log.i(TAG, "didChangeState() status: " + generalStatus);
            RemoteSupportError error = generalStatus.getError();
            switch (generalStatus.getState()) {
                case STOPPED:
                    presenceRooms.clear();
                    didStartManager = false;
                    didStopManager = false;
                case STARTED:
                case STARTING:
                case STOPPING:
                    presenceManagerState = generalStatus.getState();
                    break;
                default:
                    error = new RemoteSupportError("didChangeState() status: " + generalStatus);
                    break;
            }
            model.update(error, false);
        });
    }

    /**
     * Replaces the room's immutable entry with one where only the reporting side's flag changes.
     * For example, a remote ENTERED status on a room whose local side has entered gives local true
     * and remote true. Payload and info always come from the status. Returns false for rooms not
     * in the map, so their updates are skipped.
     */
    private boolean updatePresenceRoom(PresenceRoomStatus presenceRoomStatus) {
        PresenceRoom presenceRoom = presenceRooms.get(presenceRoomStatus.getRoomId());
        PresenceRoom newPresenceRoom;
        if (presenceRoom != null) {
            // Any state other than ENTERED counts as not entered.
            boolean enteredState = presenceRoomStatus.getPresenceRoomState() == PresenceRoomStatus.PresenceRoomState.ENTERED;
            if (presenceRoomStatus.isRemote()) {
                newPresenceRoom = new PresenceRoom(
                        presenceRoom.hasLocalEntered(),
                        enteredState,
                        presenceRoomStatus.getPayload(),
                        presenceRoomStatus.getInfo()
                );
            } else {
                newPresenceRoom = new PresenceRoom(
                        enteredState,
                        presenceRoom.hasRemoteEntered(),
                        presenceRoomStatus.getPayload(),
                        presenceRoomStatus.getInfo()
                );
            }
            presenceRooms.put(presenceRoomStatus.getRoomId(), newPresenceRoom);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void didChangeRoomState(PresenceRoomStatus status) {
        handler.post(() -> {
            Model.Log.i(TAG, "didChangeRoomState() presenceRoomStatus: " + status);
            if (updatePresenceRoom(status)) {
                for (PresenceObserver observer : model.getObservers()) {
                    String roomId = status.getRoomId();
                    observer.didChangePresenceRoom(roomId, presenceRooms.get(roomId), status.getError());
                }
            }
        });
    }

    @Override
    public boolean initializeAuthenticationState(RSAuthenticationState authState, String authToken) {
        Model.Log.i(TAG, "initializeAuthenticationState() authState: " + authState + ", authToken: " + Model.Log.getPlaceholder(authToken));
        switch (authState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
                generalState = authState;
                authenticationToken = null;
                break;
            case STARTED:
                if (authToken != null) {
                    generalState = authState;
                    authenticationToken = authToken;
                } else {
                    Model.Log.e(TAG, "initializeAuthenticationState() authToken: null");
                    return false;
                }
                break;
            default:
                Model.Log.e(TAG, "initializeAuthenticationState() authState: " + authState);
                return false;
        }
        return true;
    }

    @Override
    public void didChangeAuthenticationState(RSAuthenticationState authState, String authToken, RemoteSupportError remoteSupportError) {
        handler.post(() -> {
            if (!didBindAuthentication) {
                Model.Log.w(TAG, "didChangeAuthenticationState() didBindAuthentication: false" +
                        ", authState: " + authState +
                        ", authToken: " + Model.Log.getPlaceholder(authToken) +
                        ", error: " + remoteSupportError);
                return;
            }

            Model.Log.i(TAG, "didChangeAuthenticationState() authState: " + authState +
                    ", authToken: " + Model.Log.getPlaceholder(authToken) +
                    ", error: " + remoteSupportError);
            RemoteSupportError error = remoteSupportError;
            switch (authState) {
                case STOPPED:
                case STARTING:
                case STOPPING:
                    generalState = authState;
                    authenticationToken = null;
                    break;
                case STARTED:
                    generalState = authState;
                    authenticationToken = authToken;
                    if (authToken == null) {
                        // The new error carries the original error's text along with the
                        // missing-token note.
                        error = new RemoteSupportError("authToken: null, error: " + error);
                    }
                    break;
                default:
                    error = new RemoteSupportError("authState: " + generalState);
                    break;
            }
            model.update(error, false);
        });
    }

    @Override
    public boolean allStarted() {
        return didBindAuthentication &&
                generalState == RSAuthenticationState.STARTED &&
                presenceManagerState == GeneralStatus.GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        return !didBindAuthentication &&
                presenceManagerState == GeneralStatus.GeneralState.STOPPED;
    }

    @Override
    public RemoteSupportError starting() {
        if (didBindAuthentication && generalState == RSAuthenticationState.STARTED) {
            // didStopManager also blocks a restart until the manager reports STOPPED and both
            // flags are reset.
            if (!didStartManager && !didStopManager) {
                presenceManager.start(configuration.getParameters(), authenticationToken);
                didStartManager = true;
            }
        } else {
            if (didBindAuthentication) {
                // Do nothing
            } else {
                didBindAuthentication = authentication.bindObserver(this);
                if (!didBindAuthentication) {
                    return new RemoteSupportError("didBindAuthentication: false");
                } else if (generalState == RSAuthenticationState.STARTED) {
                    // The recursion goes one level deep only, because didBindAuthentication is now
                    // true.
                    return starting();
                }
            }
        }
        return null;
    }

    @Override
    public void stopping() {
        if (presenceManagerState != GeneralStatus.GeneralState.STOPPED) {
            if (didStartManager && !didStopManager) {
                for (Map.Entry<String, PresenceRoom> e : presenceRooms.entrySet()) {
                    if (e.getValue().hasLocalEntered()) {
                        presenceManager.leaveRoom(e.getKey());
                    }
                }
                presenceManager.stop();
                didStopManager = true;
            }
        }
        if (didBindAuthentication) {
            didBindAuthentication = authentication.unbindObserver(this);
        }
    }

    /**
     * Stops the manager directly, without leaving rooms, unbinding or touching the run flags.
     */
    public void emergencyStop() {
        presenceManager.stop();
    }

    @Override
    public boolean initialize(PresenceObserver observer, GeneralStatus.GeneralState modelGeneralState) {
        GeneralStatus.GeneralState apiGeneralState;
        Map<String, PresenceRoom> presenceRoomMap;
        String auth;
        switch (modelGeneralState) {
            case STARTED:
                apiGeneralState = GeneralStatus.GeneralState.STARTED;
                presenceRoomMap = new HashMap<>(presenceRooms);
                auth = authenticationToken;
                break;
            case STOPPED:
                apiGeneralState = GeneralStatus.GeneralState.STOPPED;
                presenceRoomMap = null;
                auth = null;
                break;
            case STARTING:
                apiGeneralState = GeneralStatus.GeneralState.STARTING;
                presenceRoomMap = null;
                auth = null;
                break;
            case STOPPING:
                apiGeneralState = GeneralStatus.GeneralState.STOPPING;
                presenceRoomMap = null;
                auth = null;
                break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }
        return observer.initializePresenceState(apiGeneralState, auth, presenceRoomMap);
    }

    @Override
    public void notify(PresenceObserver observer, GeneralStatus.GeneralState modelGeneralState, RemoteSupportError remoteSupportError) {
        GeneralStatus.GeneralState apiGeneralState;
        String auth;
        switch (modelGeneralState) {
            case STARTED:
                apiGeneralState = GeneralStatus.GeneralState.STARTED;
                auth = authenticationToken;
                break;
            case STOPPED:
                apiGeneralState = GeneralStatus.GeneralState.STOPPED;
                auth = null;
                break;
            case STARTING:
                apiGeneralState = GeneralStatus.GeneralState.STARTING;
                auth = null;
                break;
            case STOPPING:
                apiGeneralState = GeneralStatus.GeneralState.STOPPING;
                auth = null;
                break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }
        observer.didChangePresenceState(
                apiGeneralState,
                auth,
                remoteSupportError
        );
    }

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }
}
