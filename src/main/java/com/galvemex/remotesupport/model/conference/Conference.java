package com.galvemex.remotesupport.model.conference;

import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTED;
import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTING;
import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPED;
import static com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPING;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.conference.ConferenceListener;
import com.galvemex.remotesupport.manager.conference.ConferenceManager;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.configuration.RSConfiguration;
import com.galvemex.remotesupport.model.room.Room;
import com.galvemex.remotesupport.model.room.RoomObserver;

import java.util.HashMap;

/**
 * <p>Controls the conference manager through the active/passive observer model.
 * The authentication token, room id and payload taken from the <code>Room</code> are used to start it.</p>
 */
public class Conference implements ConferenceListener, RoomObserver, RSActivePassiveObserverModel.Delegate<ConferenceDelegate> {
    /**
     * Single log tag shared by this class and the observer model created with it, so both log
     * lines group together.
     */
    private static final String TAG = "Conference";
    /**
     * No extra wait is requested before stopping; the model reads this through
     * getStoppingDelayMs().
     */
    private static final int DELAY = 0;

    private final RSActivePassiveObserverModel<ConferenceDelegate> model;
    private final Handler handler;

    private final ConferenceManager conferenceManager;
    private final RSConfiguration configuration;
    private final ConferenceAudioVideo conferenceAudioVideo;
    private final Room room;

    private ConferenceDelegate conferenceDelegate;
    private ViewGroup videoContainer;
    private boolean audioMuted;
    private boolean videoMuted;

    /**
     * Together with didStopManager, these guard against starting or stopping the manager twice
     * within one run; both are reset only when the manager reports STOPPED.
     */
    private boolean didStartManager;
    private boolean didStopManager;

    private Object payload;
    private String authenticationToken;
    private String roomId;

    /**
     * Last state reported by the manager, written only on the main looper inside didChangeState();
     * allStarted() and allStopped() read it.
     */
    private GeneralStatus.GeneralState conferenceManagerGeneralState;
    /**
     * Passed to every delegate in notify(), so delegates see the reason from the most recent
     * manager status.
     */
    GeneralStatus.StoppedReason conferenceManagerStoppedReason;

    public Conference(@NonNull ConferenceManager conferenceManager, @NonNull Room room, @NonNull RSConfiguration configuration) {
        this.conferenceManager = conferenceManager;
        this.configuration = configuration;
        conferenceAudioVideo = new ConferenceAudioVideo(conferenceManager);
        this.room = room;
        conferenceManagerGeneralState = STOPPED;
        conferenceManagerStoppedReason = GeneralStatus.StoppedReason.INVALID;

        // Manager callbacks may arrive on any thread; posting them to the main looper keeps all
        // state changes on one thread.
        handler = new Handler(Looper.getMainLooper());
        model = new RSActivePassiveObserverModel<>(TAG, handler);
        model.setDelegate(this);
        // Registering in the constructor means callbacks can arrive before any delegate is bound;
        // they are posted and handled by the model anyway.
        conferenceManager.addListener(this);
    }

    /**
     * Creates the conference with the given handler and model.
     */
    protected Conference(@NonNull ConferenceManager conferenceManager, @NonNull Room room, @NonNull RSConfiguration configuration, Handler handler, RSActivePassiveObserverModel<ConferenceDelegate> model) {
        this.conferenceManager = conferenceManager;
        this.configuration = configuration;
        conferenceAudioVideo = new ConferenceAudioVideo(conferenceManager);
        this.room = room;
        conferenceManagerGeneralState = STOPPED;
        conferenceManagerStoppedReason = GeneralStatus.StoppedReason.INVALID;

        this.handler = handler;
        this.model = model;
        model.setDelegate(this);
        conferenceManager.addListener(this);
    }

    /**
     * Registers the audio video observer.
     *
     * @see ConferenceManager#muteAudio(boolean)
     * @see ConferenceManager#muteVideo(boolean)
     * @see ConferenceManager#useNextVideoDevice()
     *
     * @param observer - must not be null
     * @return false if the observer could not be initialized
     */
    public boolean registerAudioVideoObserver(@NonNull ConferenceAudioVideoObserver observer) {
        return conferenceAudioVideo.register(observer);
    }

    /**
     * Unregisters the audio video observer.
     *
     * @see ConferenceManager#muteAudio(boolean)
     * @see ConferenceManager#muteVideo(boolean)
     * @see ConferenceManager#useNextVideoDevice()
     *
     * @param observer - must not be null
     * @return always false
     */
    public boolean unregisterAudioVideoObserver(@NonNull ConferenceAudioVideoObserver observer) {
        return conferenceAudioVideo.unregister(observer);
    }

    /**
     * Binds active delegate.
     *
     * @see ConferenceDelegate#initializeConferenceState(GeneralStatus.GeneralState)
     * @see ConferenceDelegate#conferenceStateDidChange(GeneralStatus.GeneralState, GeneralStatus.StoppedReason, RemoteSupportError)
     *
     * @param delegate - must not be null
     * @param videoContainer - setting the container for the local and remote video view
     * @param audioMuted - setting the initial audio mute state
     * @param videoMuted - setting the initial video mute state
     * @return false if didBind is false
     */
    public boolean bindDelegate(@NonNull ConferenceDelegate delegate, @NonNull ViewGroup videoContainer, boolean audioMuted, boolean videoMuted) {
        // Only one active delegate at a time; binding the same delegate again is allowed and
        // refreshes the container and mute flags.
        if (conferenceDelegate != null && conferenceDelegate != delegate) {
            Model.Log.e(TAG, "delegate: " + delegate + ", conferenceDelegate: " + conferenceDelegate);
            return false;
        }

        // Fields are stored only after the model accepts the bind, so a refused bind leaves the
        // previous settings untouched.
        if (model.bind(delegate)) {
            conferenceDelegate = delegate;
            this.videoContainer = videoContainer;
            this.audioMuted = audioMuted;
            this.videoMuted = videoMuted;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unbinds active delegate.
     *
     * @param delegate - must not be null
     * @return false if didUnbind is false
     */
    public boolean unbindDelegate(@NonNull ConferenceDelegate delegate) {
        // A mismatched delegate is only logged; the model still gets the unbind call and decides
        // the result.
        if (conferenceDelegate == delegate) {
            conferenceDelegate = null;
            videoContainer = null;
            audioMuted = false;
            videoMuted = false;
        } else {
            Model.Log.e(TAG, "delegate: " + delegate + ", conferenceDelegate: " + conferenceDelegate);
        }

        return model.unbind(delegate);
    }

    /**
     * Registers passive observer.
     *
     * @param observer - must not be null
     * @return false if didRegister is false
     */
    public boolean registerObserver(@NonNull ConferenceObserver observer) {
        return model.register(observer);
    }

    /**
     * Unregisters passive observer.
     *
     * @param observer - must not be null
     * @return false if didUnregister is false
     */
    public boolean unregisterObserver(@NonNull ConferenceObserver observer) {
        return model.unregister(observer);
    }

    /**
     * Toggles audio.
     *
     * @see ConferenceManager#muteAudio(boolean)
     */
    public void toggleAudio() {
        Model.Log.i(TAG, "toggleAudio()");
        conferenceAudioVideo.toggleAudio();
    }

    /**
     * Toggles video.
     *
     * @see ConferenceManager#muteVideo(boolean)
     */
    public void toggleVideo() {
        Model.Log.i(TAG, "toggleVideo()");
        conferenceAudioVideo.toggleVideo();
    }

    /**
     * Uses next video device.
     *
     * @see ConferenceManager#useNextVideoDevice()
     */
    public void useNextVideoDevice() {
        Model.Log.i(TAG, "useNextVideoDevice()");
        conferenceAudioVideo.useNextVideoDevice();
    }

    /**
     * Handles service interruptions.
     *
     * @param interruption - true if mute during service interruption
     */
    public void setInterruption(boolean interruption) {
        Model.Log.i(TAG, "setInterruption() interruption: " + interruption);
        conferenceAudioVideo.setInterruption(interruption);
        // Leaving an interruption routes audio back to the speaker after the unmute done by
        // setInterruption().
        if (!interruption) {
            setSpeakerAsOutput();
        }
    }

    /**
     * Handles background, foreground events.
     *
     * @param background - true if mute during background state
     */
    public void setBackground(boolean background) {
        Model.Log.i(TAG, "setBackground() background: " + background);
        conferenceAudioVideo.setBackground(background);
    }

    @Override
    public void didChangeState(@NonNull GeneralStatus status, @NonNull GeneralStatus.StoppedReason stoppedReason) {
        handler.post(() -> {
            Model.Log.i(TAG, "didChangeState() state: " + status.getState() + ", stoppedReason: " + stoppedReason);

            RemoteSupportError error = status.getError();
            boolean isStopped = false;
            // Detects a manager restart: a move from STARTED back to STARTING with no error is
            // passed to the model as a restart rather than as a new start.
            boolean isRestartingOnError = (status.getState() == STARTING) && (conferenceManagerGeneralState == STARTED) && (status.getError() == null);

            switch (status.getState()) {
                // STOPPED clears both guard flags so the next starting() call can start the
                // manager again.
                case STOPPED:
                    didStartManager = false;
                    didStopManager = false;
                    conferenceManagerGeneralState = status.getState();
                    conferenceManagerStoppedReason = stoppedReason;
                    isStopped = true;
                    break;
                case STARTING:
                case STARTED:
                    conferenceManagerGeneralState = status.getState();
                    conferenceManagerStoppedReason = stoppedReason;
                    break;
                // STOPPING counts as stopped for the model even though the manager has not
                // finished yet.
                case STOPPING:
                    conferenceManagerGeneralState = status.getState();
                    conferenceManagerStoppedReason = stoppedReason;
                    isStopped = true;
                    break;
                // An unknown state leaves the stored state unchanged and reports an error instead.
                default:
                    error = new RemoteSupportError("Invalid conferenceState: " + status.getState());
                    break;
            }

            model.update(error, isStopped, isRestartingOnError);
        });
    }

    @Override
    public void didMuteAudio(boolean isMuted) {
        handler.post(() -> {
            @NonNull ConferenceAudioVideoObserver.State audioState = isMuted ? ConferenceAudioVideoObserver.State.MUTED : ConferenceAudioVideoObserver.State.UNMUTED;
            conferenceAudioVideo.didChangeAudio(audioState);
        });
    }

    @Override
    public void didMuteVideo(boolean isMuted, @Nullable View localVideoView) {
        handler.post(() -> {
            @NonNull ConferenceAudioVideoObserver.State videoState = isMuted ? ConferenceAudioVideoObserver.State.MUTED : ConferenceAudioVideoObserver.State.UNMUTED;
            conferenceAudioVideo.didChangeVideo(videoState, localVideoView);
        });
    }

    @Override
    public void setSpeakerAsOutput() {
        // Posted so the call reaches the manager on the main looper, like the other callbacks.
        handler.post(conferenceAudioVideo::setSpeakerAsOutput);
    }

    /**
     * Room state changes are not handled here.
     */
    @Override
    public void didChangeRoomState(@NonNull GeneralStatus.GeneralState roomState, @Nullable String authenticationToken, @Nullable String roomId, @Nullable Object payload, @Nullable HashMap<String, String> media, @Nullable RemoteSupportError error) {
    }

    /**
     * Stores the <code>authenticationToken</code>, <code>roomId</code> and <code>payload</code> if the room is <code>STARTED</code>.
     *
     * @param modelGeneralState - as triggered by <Code>RoomObserver</Code>
     * @param authenticationToken - as retrieved from payload
     * @param roomId - as retrieved from payload
     * @param payload - result data
     * @param media - not used
     * @return always false
     */
    @Override
    public boolean initializeRoomState(@NonNull GeneralStatus.GeneralState modelGeneralState, @Nullable String authenticationToken, @Nullable String roomId, @Nullable Object payload, @Nullable HashMap<String, String> media) {
        // Only STARTED supplies room data; any other state leaves the fields as they are, which
        // after starting() means null.
        switch (modelGeneralState) {
            case STARTED:
                Model.Log.i(TAG, "initializeRoomState() generalState: " + modelGeneralState);
                this.authenticationToken = authenticationToken;
                this.roomId = roomId;
                this.payload = payload;
                break;
            case STOPPING:
            case STOPPED:
            case STARTING:
                Model.Log.e(TAG, "initializeRoomState() generalState: " + modelGeneralState);
                break;
            default:
                Model.Log.e(TAG, "initializeRoomState() generalState: ??");
                break;
        }
        // Always false, whatever the room state.
        return false;
    }

    /**
     * @return true if the conference manager is in state <code>STARTED</code> otherwise false
     */
    @Override
    public boolean allStarted() {
        return conferenceManagerGeneralState == STARTED;
    }

    /**
     * @return true if the conference manager is in state <code>STOPPED</code> otherwise false
     */
    @Override
    public boolean allStopped() {
        return conferenceManagerGeneralState == STOPPED;
    }

    /**
     * Used by RSActivePassiveObserverModel delegate to start managers.
     * <p>Start conference only if <code>didStartManager</code> and <code>didStopManager</code> are false.
     * <p>Uses <code>authenticationToken</code>, <code>roomId</code> and <code>payload</code> to start the conference manager.
     * <p><code>audioMuted</code> and <code>videoMuted</code> is used to initialize the mute state.</p>
     * <p>Binds as room observer.</p>
     *
     * @see ConferenceManager#start
     *
     * @return an error if the room data is missing, otherwise null
     */
    @Override
    @Nullable
    public RemoteSupportError starting() {
        RemoteSupportError error = null;

        // Skips the whole start while a previous run is still active or stopping; the result is
        // then null with no manager call.
        if (!didStartManager && !didStopManager) {

            // Cleared first so values from an earlier run cannot be reused if the room is no
            // longer STARTED.
            authenticationToken = null;
            roomId = null;
            payload = null;

            // Binding lets the room fill in the token, id and payload through initializeRoomState().
            room.bindObserver(this);

            // All three values are required; if any is missing the manager is not started and
            // didStartManager stays false, so a later call can retry.
            if (payload != null && authenticationToken != null && roomId != null) {
                conferenceManager.start(configuration.getParameters(), payload, authenticationToken, roomId, videoContainer, audioMuted, videoMuted);
                didStartManager = true;
            } else {
                // Token and payload go through the log placeholder; the room id is printed as is.
                error = new RemoteSupportError("payload: " + Model.Log.getPlaceholder(payload) + ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) + ", roomId: " + roomId);
            }
        }

        return error;
    }

    /**
     * Calls the manager to stop the managers and clean up.
     * <p>Calls the manager only if conference is not already in the stopped state, started and not stopped already.</p>
     *
     * @see ConferenceManager#stop()
     */
    @Override
    public void stopping() {
        // Stops only a manager this instance started, and only once per run; the flag is cleared
        // again when STOPPED arrives.
        if (conferenceManagerGeneralState != STOPPED && didStartManager && !didStopManager) {
            conferenceManager.stop();
            didStopManager = true;
        }
    }

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }

    /**
     * Used by the RSActivePassiveObserverModel delegate and initializes the registered delegates.
     *
     * @see ConferenceDelegate#initializeConferenceState(GeneralStatus.GeneralState)
     */
    @Override
    public boolean initialize(@NonNull ConferenceDelegate delegate, @NonNull GeneralStatus.GeneralState modelGeneralState) {
        // Maps the model state one to one; any state outside the four known values is refused and
        // returns false.
        GeneralStatus.GeneralState delegateOrObserverAMAT;

        switch (modelGeneralState) {
            case STOPPED:
                delegateOrObserverAMAT = STOPPED;
                break;
            case STARTING:
                delegateOrObserverAMAT = STARTING;
                break;
            case STOPPING:
                delegateOrObserverAMAT = STOPPING;
                break;
            case STARTED:
                delegateOrObserverAMAT = STARTED;
                break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }

        return delegate.initializeConferenceState(delegateOrObserverAMAT);
    }

    /**
     * Used by the RSActivePassiveObserverModel delegate and notifies the registered delegates.
     *
     * @see ConferenceDelegate#conferenceStateDidChange(GeneralStatus.GeneralState, GeneralStatus.StoppedReason, RemoteSupportError)
     */
    @Override
    public void notify(@NonNull ConferenceDelegate delegate, @NonNull GeneralStatus.GeneralState modelGeneralState, @Nullable RemoteSupportError error) {
        GeneralStatus.GeneralState delegateOrObserverAMAT;

        switch (modelGeneralState) {
            case STOPPED:
                delegateOrObserverAMAT = STOPPED;
                break;
            case STARTING:
                delegateOrObserverAMAT = STARTING;
                break;
            case STOPPING:
                delegateOrObserverAMAT = STOPPING;
                break;
            case STARTED:
                delegateOrObserverAMAT = STARTED;
                break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }

        // The stopped reason comes from the last manager status, not from the model.
        delegate.conferenceStateDidChange(delegateOrObserverAMAT, conferenceManagerStoppedReason, error);
    }

    @Override
    public void didChange(@NonNull GeneralStatus.GeneralState modelGeneralState) {
        // Any state outside STARTING, STOPPING and STARTED, such as STOPPED, disables audio and
        // video and drops the local video view for all observers.
        switch (modelGeneralState) {
            case STARTING:
            case STOPPING:
            case STARTED:
                break;
            default:
                conferenceAudioVideo.didChangeAudio(ConferenceAudioVideoObserver.State.DISABLED);
                conferenceAudioVideo.didChangeVideo(ConferenceAudioVideoObserver.State.DISABLED, null);
                break;
        }
    }
}
