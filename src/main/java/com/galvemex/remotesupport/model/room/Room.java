package com.galvemex.remotesupport.model.room;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.ConnectionInfo;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.presence.Presence;
import com.galvemex.remotesupport.model.presence.PresenceObserver;
import com.galvemex.remotesupport.model.presence.PresenceRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The {@code Room} class is used as an bridge between the model layer and the {@link Presence}
 * communication layer.
 * It binds to presence and enters the presence rooms of the given rendezvous ids. As soon as a
 * presence room has been entered locally and remotely, its id, payload and info are kept.
 */
public class Room implements PresenceObserver, RSActivePassiveObserverModel.Delegate<RoomObserver> {

    /**
     * Logging tag.
     */
    private static final String TAG = Room.class.getSimpleName();

    /**
     * Stopping delay in milliseconds.
     */
    private static final int DELAY = 200;

    /**
     * Presence layer.
     */
    private final Presence presence;

    /**
     * Handler.
     */
    private final Handler handler;

    /**
     * Model for observer notification handling.
     */
    private final RSActivePassiveObserverModel<RoomObserver> model;

    /**
     * List of identifiers used to enter presence rooms.
     */
    private List<String> rendezvousIds = new ArrayList<>();

    /**
     * Map of enter room errors.
     */
    private final Map<String, RemoteSupportError> errors;

    /**
     * General room state.
     */
    private GeneralStatus.GeneralState generalState;

    /**
     * Authentication token.
     */
    private String authenticationToken;

    /**
     * Room id if room is available. Null if not available.
     */
    private String roomId;

    /**
     * Payload from remote peer with room information if room is available. Null if not available.
     */
    private Object payload;

    /**
     * Info from remote peer with room information if room is available.
     * Could be null if not available.
     */
    private HashMap<String, String> info;

    /**
     * Tells if the class has been bound to presence.
     */
    private boolean didBindPresence;

    /**
     * Tells if the class has entered a presence room.
     */
    private boolean didEnterRoom;

    /**
     * Result of the last enterRooms call; false when no rendezvous id was available.
     */
    boolean rendendezvousIdAvailable;

    /**
     * Creates a new {@code Room} with a presence object.
     *
     * @param presence Presence object
     */
    public Room(Presence presence) {
        this.errors = new HashMap<>();
        this.presence = presence;
        this.generalState = GeneralStatus.GeneralState.STOPPED;
        // Callbacks are handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // The model posts observer calls through the same handler as the presence callbacks, so
        // both run on one thread.
        this.model = new RSActivePassiveObserverModel<>(TAG, handler);
        this.model.setDelegate(this);
    }

    /**
     * Creates a new {@code Room} with presence object, handler and model.
     * @param presence Presence object
     * @param handler Handler
     * @param model Model
     */
    protected Room(Presence presence,
                   Handler handler,
                   RSActivePassiveObserverModel<RoomObserver> model){
        this.errors = new HashMap<>();
        this.presence = presence;
        this.generalState = GeneralStatus.GeneralState.STOPPED;
        this.handler = handler;
        this.model = model;
        // The caller supplies the handler and model, so callback threading is up to the caller.
        this.model.setDelegate(this);
    }

    /**
     * Set the rendezvous ids that will be used by the room to connect to the other participants of
     * the remote support.
     * @param rendezvousIds used to enter presence
     */
    public void setRendezvousIds(List<String> rendezvousIds) {
        // Remove duplicates
        this.rendezvousIds = removeDuplicatesFromList(rendezvousIds);
    }

    /**
     * Going through a HashSet drops duplicates but does not keep the original order. A null list
     * throws NullPointerException.
     */
    private List<String> removeDuplicatesFromList(List<String> original){
        Set<String> mySet = new HashSet<>(original);
        return new ArrayList<>(mySet);
    }

    /**
     * Reset all rendezvous ids.
     */
    public void resetIds() {
        // Clears the list in place, including a list the caller passed in to setRendezvousIds.
        // Bound rooms and stored errors are left unchanged.
        this.rendezvousIds.clear();
    }

    /**
     * Adds the given {@code RoomObserver} to the observer list.
     * The observer is initialized via {@link RoomObserver#initializeRoomState
     * (GeneralStatus.GeneralState, String, String, Object, HashMap)} and then notified of state
     * changes via
     * {@link RoomObserver#didChangeRoomState
     * (GeneralStatus.GeneralState, String, String, Object, HashMap, RemoteSupportError)}.
     *
     * @param observer Observer to be added to the list.
     * @return true if observer was added successfully, otherwise false.
     */
    public boolean bindObserver(RoomObserver observer) {
        return model.bind(observer);
    }

    /**
     * Removes the given {@link RoomObserver} from the observer list. An unbound observer
     * will not receive any further calls of its methods
     * {@link RoomObserver#didChangeRoomState
     * (GeneralStatus.GeneralState, String, String, Object, HashMap, RemoteSupportError)} and
     * {@link RoomObserver#initializeRoomState
     * (GeneralStatus.GeneralState, String, String, Object, HashMap)}.
     *
     * @param observer Observer to be removed from the list
     * @return true if observer was removed successfully, otherwise false.
     */
    public boolean unbindObserver(RoomObserver observer) {
        return model.unbind(observer);
    }

    /**
     * Sends the given connection info to the remote peer of the current room, if all has been
     * started.
     *
     * @param connectionInfo connection info to send
     */
    public void sendConnectionInfo(ConnectionInfo connectionInfo) {
        // Nothing is sent unless presence is bound and STARTED and a room with a payload is held,
        // so roomId is never null here.
        if (allStarted()) {
            Model.Log.i(TAG, "sendConnectionInfo() connectionInfo: " + connectionInfo);
            presence.sendConnectionInfo(connectionInfo, roomId);
        }
    }

    /**
     * Initializes the state of the model from the {@link Presence} state.
     * The model sets the internal state as well as the {@link PresenceRoom} roomId, payload and info
     * if exists.
     *
     * @param presState General state of the {@link Presence} layer
     * @param authToken Server authentication token. Only available if {@link Presence} is started
     * @param presenceRoomCache  Map of the presence rooms
     * @return true if initialization worked, otherwise false
     */
    @Override
    public boolean initializePresenceState(GeneralStatus.GeneralState presState,
                                           String authToken,
                                           Map<String, PresenceRoom> presenceRoomCache) {
        Model.Log.i(TAG, "initializePresenceState() presState: " + presState + ", authToken: " +
                Model.Log.getPlaceholder(authToken) + ", presenceRooms: " + presenceRoomCache);

        switch (presState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
                generalState = presState;
                authenticationToken = null;
                roomId = null;
                payload = null;
                info = null;
                break;

            case STARTED:
                // STARTED without a token is rejected here, while didChangePresenceState accepts
                // it but reports an error.
                if (authToken == null) {
                    Model.Log.e(TAG, "initializePresenceState() authToken: null");
                    return false;
                }

                String roomId = null;
                Object payload = null;
                HashMap<String, String> info = null;
                // The first room that both sides have entered is taken. Because the map order
                // decides which one, at most one room is kept even when several qualify.
                Iterator<String> roomIdsIterator = presenceRoomCache.keySet().iterator();
                while (roomIdsIterator.hasNext()) {

                    String nextRoomId = roomIdsIterator.next();
                    PresenceRoom nextPresenceRoom = presenceRoomCache.get(nextRoomId);
                    if (nextPresenceRoom != null) {

                        if (nextPresenceRoom.hasLocalEntered() && nextPresenceRoom.hasRemoteEntered()) {
                            // A room that both sides entered but has no payload fails the whole
                            // initialization, instead of being skipped.
                            if (nextPresenceRoom.getPayload() == null) {
                                Model.Log.e(TAG, "initializePresenceState() roomId: " + nextRoomId +
                                        ", presenceRoom: " + nextPresenceRoom);
                                return false;
                            }

                            roomId = nextRoomId;
                            payload = nextPresenceRoom.getPayload();
                            info = nextPresenceRoom.getInfo();
                            break;
                        }
                    }
                }

                if (roomId != null && payload != null) {
                    this.roomId = roomId;
                    this.payload = payload;
                    this.info = info;
                    // A room that is already entered counts as entered, so starting() does not
                    // enter the rendezvous rooms a second time.
                    didEnterRoom = true;

                } else {
                    this.roomId = null;
                    this.payload = null;
                    this.info = null;
                }

                this.authenticationToken = authToken;
                generalState = presState;
                break;

            default:
                Model.Log.e(TAG, "initializePresenceState() generalState: " + generalState);
                return false;
        }

        return true;
    }

    /**
     * Notifies the model about a change in the general state or authentication token of the
     * {@link Presence}. The model sets its internal state and updates its observers.
     *
     * @param presState  the new general state of the module.
     * @param authToken the new authentication token
     * @param error general error that occurred in the {@link Presence}
     */
    @Override
    public void didChangePresenceState(final GeneralStatus.GeneralState presState,
                                       final String authToken,
                                       RemoteSupportError error) {
        // Presence callbacks may arrive on any thread; posting moves all state changes onto the
        // handler's thread, so fields are only touched there and events are handled in arrival
        // order.
        handler.post(() -> {

            RemoteSupportError error1 = error;

            // Events that were queued before stopping() unbound presence are dropped here, so a
            // late callback cannot refill room data after a stop.
            if (!didBindPresence) {
                Model.Log.w(TAG, "didChangePresenceState() didBindPresence: false, " +
                        "presState: " + presState + ", authToken: " + Model.Log.getPlaceholder(authToken) + ", error: " +
                        error1);
                return;
            }

            Model.Log.i(TAG, "didChangePresenceState() presState: " + presState + ", authToken: " +
                    Model.Log.getPlaceholder(authToken) + ", error: " + error1);

            switch (presState) {
                case STOPPED:
                case STARTING:
                case STOPPING:
                    generalState = presState;
                    authenticationToken = null;
                    roomId = null;
                    payload = null;
                    info = null;
                    break;

                case STARTED:
                    generalState = presState;
                    // The token is stored even when null, and the state still becomes STARTED. The
                    // null token is then reported as an error alongside that state.
                    this.authenticationToken = authToken;


                    if (authToken == null) {
                        error1 = new RemoteSupportError(
                                "presState: " + presState +
                                        ", authToken: " + Model.Log.getPlaceholder(authToken) +
                                        ", error: " + error1);
                    }
                    break;

                // Any state other than the four known ones keeps the previous state and is only
                // reported as an error.
                default:
                    error1 = new RemoteSupportError(
                            "presState: " + presState + ", authToken: " +
                                    Model.Log.getPlaceholder(authToken) + ", error: " + error1);
                    break;
            }
            model.update(error1, false);
        });
    }

    /**
     * Notifies the model about a change in the status of one of its rooms.
     *
     * @param roomId     id of the room that changed
     * @param presenceRoom the presence room that changed
     * @param error       error PresenceRoomChange error
     */
    @Override
    public void didChangePresenceRoom(final String roomId,
                                      final PresenceRoom presenceRoom,
                                      RemoteSupportError error) {
        handler.post(() -> {

            RemoteSupportError error1 = error;

            if (!didBindPresence) {
                Model.Log.w(TAG, "didChangePresenceRoom() didBindPresence: false, room: " +
                        roomId + ", presenceRoom:" + presenceRoom + ", error:" + error1);
                return;
            }

            Model.Log.i(TAG, "didChangePresenceRoom() room: " + roomId + ", presenceRoom:" + presenceRoom +
                    ", error:" + error1);

            // Only one room is tracked at a time. Once a room is held, changes to other rooms are
            // passed on without changing the held room, and the held room is only dropped when
            // either side has left it.
            if (this.roomId != null) {
                if (Objects.equals(this.roomId, roomId) &&
                        (!presenceRoom.hasLocalEntered() || !presenceRoom.hasRemoteEntered())) {

                    error1 = new RemoteSupportError("room: " + roomId +
                            ", presenceRoom: " + presenceRoom + ", error:" + error1);
                    this.roomId = null;
                    this.payload = null;
                    this.info = null;
                }
            } else if (presenceRoom.hasLocalEntered() && presenceRoom.hasRemoteEntered()) {

                // A room that both sides have entered is only accepted with a payload, because
                // allStarted() requires a non-null payload.
                if (presenceRoom.getPayload() != null && roomId != null) {
                    this.roomId = roomId;
                    this.payload = presenceRoom.getPayload();
                    this.info = presenceRoom.getInfo();
                    this.didEnterRoom = true;

                } else {

                    error1 = new RemoteSupportError("room: " + roomId +
                            ", presenceRoom: " + presenceRoom + ", error:" + error1);
                }
            } else {
                // Errors are only reported once every rendezvous room has failed
                if (error1 != null) {
                    errors.put(roomId, error1);
                    if (errors.size() < rendezvousIds.size()) {
                        Model.Log.e(TAG, "didChangePresenceRoom() ignore room: " + roomId +
                                ", presenceRoom: " + presenceRoom +
                                ", error:" + error1);
                        return;
                    }
                }
            }
            model.update(error1, false);
        });
    }

    /**
     * Callback from Presence Layer. Not supported.
     *
     * @param error error
     */
    @Override
    public void messageOnRoomReceived(String roomId, RemoteSupportError error) {
        // Not supported
    }

    /**
     * Checks whether all submodels and modules have been started.
     *
     * @return true if all submodels and modules have been started, otherwise false
     */
    @Override
    public boolean allStarted() {
        return (didBindPresence && generalState == GeneralStatus.GeneralState.STARTED &&
                roomId != null && payload != null);
    }

    /**
     * Binds to the presence if not yet bound and enters the rooms of all rendezvous ids once the
     * presence has been started.
     *
     * @return null if success otherwise remote support error
     */
    @Override
    public RemoteSupportError starting() {

        // Entering rooms happens at most once per start: didEnterRoom stays true until stopping(),
        // so later calls while STARTED do not enter the rooms again.
        if (didBindPresence && generalState == GeneralStatus.GeneralState.STARTED && !didEnterRoom) {

            // Ids are passed in the order of the de-duplicated list, which is set order, not the
            // caller's order.
            String[] rendezvousArray = rendezvousIds.toArray(new String[0]);
            rendendezvousIdAvailable = enterRooms(rendezvousArray);
            if (!rendendezvousIdAvailable) {
                return new RemoteSupportError(
                        "didBindPresence: true" +
                                ", subscriptionAvailable: false" +
                                ", rendendezvousIdAvailable: false");
            }
            didEnterRoom = true;
        } else if (!didBindPresence) {

            // Without rendezvous ids there is no room to enter, so presence is not bound at all.
            if (rendezvousIds.size() == 0) {
                return new RemoteSupportError(
                        "didBindPresence: false" +
                                ", subscriptionAvailable: false" +
                                ", rendendezvousIdAvailable: false");
            }
            // Errors from a previous run are cleared before binding, so the "every room failed"
            // count in didChangePresenceRoom starts from zero.
            errors.clear();
            didBindPresence = presence.bindObserver(this);
            if (!didBindPresence) {
                return new RemoteSupportError("didBindPresence: false");
            }

            // Presence may already be STARTED when binding, in which case presence's initial state
            // has already been applied (via initializePresenceState) and the recursive call enters
            // the rooms right away. Otherwise the rooms are entered on a later call, once presence
            // reports STARTED.
            if (generalState == GeneralStatus.GeneralState.STARTED) {
                return starting();
            }
        }
        return null;
    }

    /**
     * Enters the presence rooms of all given rendezvous ids.
     *
     * @param rendezvouzIdArray rendezvous ids to enter
     * @return true if the array contains values, otherwise false
     */
    private boolean enterRooms(String[] rendezvouzIdArray) {

        if (rendezvouzIdArray != null && rendezvouzIdArray.length != 0) {

            for (String rendezvouzId : rendezvouzIdArray) {
                presence.enterRoom(rendezvouzId);
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the room data and unbinds from the presence.
     */
    @Override
    public void stopping() {

        // Room data is cleared before unbinding, so allStarted() is false from here on, whatever
        // the unbind result.
        didEnterRoom = false;
        roomId = null;
        payload = null;
        info = null;

        if (didBindPresence) {
            // unbindObserver returns true on success, which would leave didBindPresence true. The
            // errors and token are only cleared when that call returns false.
            didBindPresence = presence.unbindObserver(this);
            if (!didBindPresence) {
                errors.clear();
                authenticationToken = null;
            }
        }
    }

    /**
     * Calls the initialize method of the observer to inform it about the current state of the model.
     *
     * @param observer         observer to notify
     * @param modelGeneralState the generalState of the room
     * @return result of the observer, false if the state is unknown
     */
    @Override
    public boolean initialize(RoomObserver observer, GeneralStatus.GeneralState modelGeneralState) {

        boolean result;

        GeneralStatus.GeneralState generalState;
        String authToken = null;
        String roomId = null;
        Object payload = null;
        HashMap<String, String> info = null;
        switch (modelGeneralState) {
            case STOPPED:
                // Outside STARTED, the token and room data are always passed as null, even if
                // fields still hold values.
                generalState = GeneralStatus.GeneralState.STOPPED;
                break;

            case STARTING:
                generalState = GeneralStatus.GeneralState.STARTING;
                break;

            case STOPPING:
                generalState = GeneralStatus.GeneralState.STOPPING;
                break;

            case STARTED:

                generalState = GeneralStatus.GeneralState.STARTED;
                authToken = this.authenticationToken;

                roomId = this.roomId;
                payload = this.payload;

                // Observers get a copy of info, so changes they make do not reach this room's
                // state, and later changes here do not reach them.
                if (this.info != null) {
                    info = new HashMap<>(this.info);
                }
                break;

            default:
                Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }

        result = observer.initializeRoomState(generalState,
                authToken, roomId, payload, info);

        return result;
    }

    /**
     * Calls the notify method of the observer to notify it about the current status of the model.
     *
     * @param observer         observer to notify
     * @param modelGeneralState the generalState of the room
     * @param error         general error that occurred in the model
     */
    @Override
    public void notify(RoomObserver observer,
                       GeneralStatus.GeneralState modelGeneralState,
                       RemoteSupportError error) {
        GeneralStatus.GeneralState generalState;
        String authToken = null;
        String roomId = null;
        Object payload = null;
        HashMap<String, String> info = null;
        switch (modelGeneralState) {
            case STOPPED:
                generalState = GeneralStatus.GeneralState.STOPPED;
                break;

            case STARTING:
                generalState = GeneralStatus.GeneralState.STARTING;
                break;

            case STOPPING:
                generalState = GeneralStatus.GeneralState.STOPPING;
                break;

            case STARTED:

                generalState = GeneralStatus.GeneralState.STARTED;
                authToken = this.authenticationToken;

                roomId = this.roomId;
                payload = this.payload;

                // Observers get a copy of info, as in initialize().
                if (this.info != null) {
                    info = new HashMap<>(this.info);
                }
                break;

            default:
                Model.Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }

        observer.didChangeRoomState(generalState, authToken, roomId, payload, info, error);
    }

    /**
     * Checks whether all submodels and modules have been stopped.
     *
     * @return true if all submodels and modules have been stopped, otherwise false
     */
    @Override
    public boolean allStopped() {
        // Stopped only when presence is unbound and no room is marked as entered; the presence
        // state itself is not checked.
        return (!didBindPresence && !didEnterRoom);
    }

    /**
     * Returns the stopping delay value.
     *
     * @return the stopping delay in ms
     */
    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }

    /**
     * Does nothing.
     *
     * @param generalState the new general state of the model
     */
    @Override
    public void didChange(GeneralStatus.GeneralState generalState) {
        // Nothing to do
    }
}
