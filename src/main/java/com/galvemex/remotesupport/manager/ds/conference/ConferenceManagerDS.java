/*
 * Drives one video conference through asynchronous App steps: start local media and join, then on
 * teardown leave and stop local media. Each public method posts its work to a private
 * HandlerThread, and each App completion posts back to it, so the state, intent flags and listener
 * list are only used on that thread. Public calls record intent in shouldBeStarted and
 * restartAfterStop, and update() compares that intent with the current State to pick the next
 * step. While a step is in flight the state is PENDING, and update() does nothing until that
 * step's callback sets a settled state and calls it again.
 */
package com.galvemex.remotesupport.manager.ds.conference;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Manager;
import com.galvemex.remotesupport.manager.conference.ConferenceListener;
import com.galvemex.remotesupport.manager.conference.ConferenceManager;
import com.galvemex.remotesupport.manager.ds.presence.PresenceResponse;

import fm.icelink.ConnectionState;
import fm.icelink.IceServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConferenceManagerDS implements ConferenceManager {

    private static final String TAG = ConferenceManagerDS.class.getSimpleName();

    // Non-static members

    private final Handler handler;
    private final List<ConferenceListener> listeners;
    private final App app;

    /**
     * Current step of the sequence. While it is PENDING, only the in-flight call's callback moves
     * it on.
     */
    private State state = State.IDLE;
    /**
     * Set by start() and cleared by stop(). update() starts from IDLE or keeps going only while it
     * is true, and tears down otherwise.
     */
    private boolean shouldBeStarted = false;
    /**
     * Set when start() arrives while a step is PENDING, so that a run ending in
     * LOCAL_MEDIA_STOPPED starts over instead of staying idle. It is cleared by stop(), by the
     * IDLE start and by a successful join.
     */
    private boolean restartAfterStop = false;
    private String sessionId;
    private String websyncServerUrl;
    /**
     * Must be a PresenceResponse by the time join() runs, because join() casts it to build the ICE
     * server list.
     */
    private Object presencePayload;
    private ViewGroup videoContainer;
    /**
     * Updated by every connection callback, even while PENDING, so update() sees the latest value
     * once join succeeds.
     */
    private ConnectionState connectionState;

    /**
     * Starts a dedicated HandlerThread named after the class; all later work of this manager runs
     * on its looper.
     */
    public ConferenceManagerDS(final Context context) {
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.listeners = new ArrayList<>();
        this.app = App.getInstance(context);
    }

    @Override
    public void addListener(final ConferenceListener listener) {
        this.handler.post(
                () -> {
                    Manager.Log.d(TAG, "addListener()");
                    this.listeners.add(listener);
                    // Each call reinstalls the same callback on App. Connection changes only drive
                    // update() after at least one listener has been added.
                    this.app.connectionListener = connection ->
                            this.handler.post(() -> {
                                final fm.icelink.Error error = connection.getError();
                                String errorMsg = null;
                                RemoteSupportError rsError = null;
                                // A null error leaves rsError null; an error without a description
                                // becomes "?".
                                if (error != null) {
                                    errorMsg = error.getDescription();
                                    rsError = new RemoteSupportError(errorMsg != null ? errorMsg : "?", null);
                                }

                                this.connectionState = connection.getState();
                                switch (this.connectionState) {
                                    case New:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: New, error: " + errorMsg);
                                        break;
                                    case Connected:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: Connected, error: " + errorMsg);
                                        break;
                                    case Closed:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: Closed, error: " + errorMsg);
                                        break;
                                    case Failed:
                                        Manager.Log.e(TAG, "didChangeConnection() connectionState: Failed, error: " + errorMsg);
                                        break;
                                    case Closing:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: Closing, error: " + errorMsg);
                                        break;
                                    case Failing:
                                        Manager.Log.e(TAG, "didChangeConnection() connectionState: Failing, error: " + errorMsg);
                                        break;
                                    case Connecting:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: Connecting, error: " + errorMsg);
                                        break;
                                    case Initializing:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: Initializing, error: " + errorMsg);
                                        break;
                                    default:
                                        Manager.Log.i(TAG, "didChangeConnection() connectionState: ?, error: " + errorMsg);
                                        break;
                                }

                                // Passing rsError lets a STOPPING notice caused by Closing or
                                // Failing carry the connection's error.
                                this.update(rsError);
                            });
                }
        );
    }

    @Override
    public void start(final Map<String, Object> signalingConfig, final Object payload, final String ignore1, final String sid, final ViewGroup container,
                      final boolean ignore2, final boolean ignore3) {
        // Read on the caller's thread; the rest of the config is read later on the handler thread.
        final String ESOL_SIGNALING_URL = (String) signalingConfig.get("ESOL_SIGNALING_URL");
        this.handler.post(
                () -> {
                    this.websyncServerUrl = ESOL_SIGNALING_URL;
                    // Drops the first character of the prefix and appends sid, so prefix "xroom-"
                    // and sid "42" give "room-42". A null prefix throws NullPointerException and
                    // an empty one throws StringIndexOutOfBoundsException, both on the handler
                    // thread.
                    this.sessionId = ((String) signalingConfig.get("ESOL_SIGNALING_RID_SESSION_ID_PREFIX")).substring(1) + sid;
                    this.presencePayload = payload;
                    this.videoContainer = container;

                    this.shouldBeStarted = true;
                    // If a step is in flight, remember to start again should that run end in
                    // LOCAL_MEDIA_STOPPED.
                    this.restartAfterStop = this.state == State.PENDING;

                    Manager.Log.i(TAG, "start() websyncServerUrl: " + this.websyncServerUrl +
                            ", sessionId: " + this.sessionId +
                            ", presencePayload: " + Manager.Log.getPlaceholder(payload) +
                            ", roomId: " + sid +
                            ", videoContainer: " + Manager.Log.getPlaceholder(container));

                    // From IDLE this begins the sequence. While PENDING it does nothing, and the
                    // pending callback picks up the new intent.
                    this.update(null);
                }
        );
    }

    @Override
    public void stop() {
        this.handler.post(
                () -> {
                    Manager.Log.i(TAG, "stop()");
                    // Clearing both flags makes the next update(), whether now or when the pending
                    // step completes, tear down whatever has been started.
                    this.shouldBeStarted = false;
                    this.restartAfterStop = false;
                    this.update(null);
                }
        );
    }

    @Override
    public void useNextVideoDevice() {
        this.handler.post(
                () -> {
                    Manager.Log.i(TAG, "useNextVideoDevice()");
                    this.app.useNextVideoDevice();
                }
        );
    }

    @Override
    public void pauseLocalVideo() {
        this.handler.post(() -> {
            Manager.Log.i(TAG, "pauseLocalVideo()");
            this.app.pauseLocalVideo();
        });
    }

    @Override
    public void resumeLocalVideo() {
        this.handler.post(() -> {
            Manager.Log.i(TAG, "resumeLocalVideo()");
            this.app.resumeLocalVideo();
        });
    }

    @Override
    public void muteAudio(final boolean mute) {
        this.handler.post(
                () -> {
                    Manager.Log.i(TAG, "muteAudio() muteAudio: " + mute);
                    this.app.setAudioMuted(mute);
                    for (ConferenceListener listener : this.listeners) {
                        listener.didMuteAudio(mute);
                    }
                }
        );
    }

    @Override
    public void muteVideo(final boolean mute) {
        this.handler.post(
                () -> {
                    Manager.Log.i(TAG, "muteVideo() muteVideo: " + mute);
                    final View placeholder = this.app.setVideoMuted(mute);
                    for (ConferenceListener listener : this.listeners) {
                        listener.didMuteVideo(mute, placeholder);
                    }
                }
        );
    }

    @Override
    public void setSpeakerAsOutput() {
        this.handler.post(
                () -> {
                    Manager.Log.i(TAG, "setSpeakerAsOutput()");
                    this.app.setSpeakerAsOutput();
                }
        );
    }

    // Not implemented.
    @Override
    public void muteRemoteVideo(final boolean mute) {
    }

    @Override
    public void muteRemoteAudio(final boolean mute) {
        this.handler.post(
                () -> {
                    Manager.Log.i(TAG, "muteRemoteAudio() muteRemoteAudio: " + mute);
                    this.app.setRemoteAudioMuted(mute);
                }
        );
    }

    private void notifyConferenceStatus(final GeneralStatus status) {
        Manager.Log.i(TAG, "notifyGeneralStatus() state: " + status.getState() + ", error: " + status.getError());
        for (final ConferenceListener listener : this.listeners) {
            listener.didChangeState(status, GeneralStatus.StoppedReason.INVALID);
        }
    }

    /**
     * An entry with a null username becomes a URL-only server; otherwise the URL, username and
     * credential are kept. An empty list yields an empty array, and a null payload throws
     * NullPointerException.
     */
    private IceServer[] iceServersFromPresencePayload(final PresenceResponse payload) {
        List<IceServer> servers = new ArrayList<>();
        for (com.galvemex.remotesupport.manager.ds.presence.IceServer iceServer : payload.getIceServers()) {
            if (iceServer.getUsername() == null) {
                servers.add(new IceServer(iceServer.getURL()));
            } else {
                servers.add(new IceServer(iceServer.getURL(), iceServer.getUsername(), iceServer.getCredential()));
            }
        }
        return servers.toArray(new IceServer[servers.size()]);
    }

    // The operations that this manager can do are quite linear. When this method gets run, the
    // objective is to find out what the state was when the previous method ended and plan the next
    // stages accordingly.
    private void update(final RemoteSupportError error) {
        // Re-entered after every step. PENDING has no case, so nothing happens until the step's
        // callback sets a new state.
        switch (this.state) {
            case IDLE:
                if (this.shouldBeStarted) {
                    this.notifyConferenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STARTING, null));
                    // The start now beginning covers any earlier start(), so a leftover restart
                    // flag is dropped.
                    this.restartAfterStop = false;
                    this.startLocalMedia();
                }
                break;
            case LOCAL_MEDIA_STOPPED:
                // Reaching LOCAL_MEDIA_STOPPED always ends in IDLE, even after a start failure,
                // and clears shouldBeStarted unless start() was called while a step was pending,
                // in which case the conference starts again.
                this.notifyConferenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPED, error));
                this.shouldBeStarted = this.restartAfterStop;
                this.restartAfterStop = false;
                this.state = State.IDLE;
                // Re-enters as IDLE. For example: start(), then start() again while local media is
                // starting, then a startLocalMedia failure. restartAfterStop is true, so STOPPED
                // is sent and STARTING follows at once.
                this.update(null);
                break;
            case LOCAL_MEDIA_STARTED:
                // Reached only after local media starts. A stop() during that step goes straight
                // to stopLocalMedia without joining.
                if (this.shouldBeStarted) {
                    this.join();
                } else {
                    this.stopLocalMedia();
                }
                break;
            case CONFERENCE_STARTED:
                // Connecting and Initializing have no case, so they are ignored. New with intent
                // to run also waits for the next connection callback.
                switch (this.connectionState) {
                    case New:
                        if (!this.shouldBeStarted) {
                            this.leave();
                        }
                        break;
                    case Connected:
                        if (this.shouldBeStarted) {
                            this.notifyConferenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STARTED, null));
                        } else {
                            this.leave();
                        }
                        break;
                    case Closed:
                        // Closed and Failed leave whatever the intent is. The conference restarts
                        // only if start() is called while the teardown is pending.
                        this.leave();
                        break;
                    case Failed:
                        this.leave();
                        break;
                    case Closing:
                        // Closing and Failing only report STOPPING; the leave happens when Closed
                        // or Failed follows.
                        this.notifyConferenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPING, error));
                        break;
                    case Failing:
                        this.notifyConferenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPING, error));
                        break;
                }
                break;
            case CONFERENCE_STOPPED:
                // Only a failed join arrives here with an error; both leave() outcomes pass null.
                if (error != null) {
                    this.notifyConferenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPING, error));
                }
                // The STOPPED notice that follows carries no error, because both stopLocalMedia
                // outcomes call update(null).
                this.stopLocalMedia();
                break;
        }
    }

    private void startLocalMedia() {
        this.state = State.PENDING;

        // Audio and video are enabled in both directions before each start.
        this.app.setEnableAudioReceive(true);
        this.app.setEnableAudioSend(true);
        this.app.setEnableVideoReceive(true);
        this.app.setEnableVideoSend(true);

        this.app.startLocalMedia(this.videoContainer)
                .then(
                        result ->
                                this.handler.post(() -> {
                                    Manager.Log.i(TAG, "startLocalMedia() success");
                                    this.state = State.LOCAL_MEDIA_STARTED;
                                    this.update(null);
                                    // Runs after update(), so listeners hear that video and audio
                                    // are unmuted even when update() has just begun stopping
                                    // because stop() came meanwhile.
                                    this.startAudioVideo();
                                }),
                        exception ->
                                this.handler.post(() -> {
                                    // Failure skips stopLocalMedia and goes straight to the final
                                    // STOPPED notice, which carries this error.
                                    this.state = State.LOCAL_MEDIA_STOPPED;
                                    final String errorMsg = exception.getMessage();
                                    Manager.Log.e(TAG, "startLocalMedia() errorMsg: " + errorMsg);
                                    this.update(new RemoteSupportError(errorMsg != null ? errorMsg : "?", exception));
                                })
                );
    }

    private void join() {
        this.state = State.PENDING;
        // Reset so that update() at CONFERENCE_STARTED does not read a state left from an earlier
        // session.
        this.connectionState = ConnectionState.New;
        this.app.websyncServerUrl = this.websyncServerUrl;
        this.app.setSessionId(this.sessionId);
        this.app.iceServers = iceServersFromPresencePayload((PresenceResponse) this.presencePayload);
        this.app.joinAsync()
                .then(
                        result ->
                                this.handler.post(() -> {
                                    Manager.Log.i(TAG, "join() success");
                                    this.state = State.CONFERENCE_STARTED;
                                    // A start() that came while starting is met now; a later
                                    // teardown must not restart the conference for it.
                                    this.restartAfterStop = false;
                                    this.update(null);
                                }),
                        exception ->
                                this.handler.post(() -> {
                                    // Failure reports STOPPING with the error and then stops local
                                    // media.
                                    this.state = State.CONFERENCE_STOPPED;
                                    final String errorMsg = exception.getMessage();
                                    Manager.Log.e(TAG, "join() errorMsg: " + errorMsg);
                                    this.update(new RemoteSupportError(errorMsg != null ? errorMsg : "?", exception));
                                })
                );
    }

    /**
     * Tells each listener that video and audio are unmuted, passing App's local video view along
     * with the video flag.
     */
    private void startAudioVideo() {
        final View placeholder = this.app.getLocalVideoView();
        for (ConferenceListener listener : this.listeners) {
            listener.didMuteVideo(false, placeholder);
            listener.didMuteAudio(false);
        }
    }

    private void leave() {
        this.state = State.PENDING;
        this.app.leaveAsync()
                .then(
                        result ->
                                this.handler.post(() -> {
                                    Manager.Log.i(TAG, "leave() success");
                                    this.state = State.CONFERENCE_STOPPED;
                                    this.update(null);
                                }),
                        exception ->
                                this.handler.post(() -> {
                                    Manager.Log.e(TAG, "leave() error: " + exception.getMessage());
                                    // A failed leave is only logged; teardown continues as if it
                                    // had succeeded.
                                    this.state = State.CONFERENCE_STOPPED;
                                    this.update(null);
                                })
                );
    }

    private void stopLocalMedia() {
        this.state = State.PENDING;
        this.app.stopLocalMedia()
                .then(
                        result ->
                                this.handler.post(() -> {
                                    Manager.Log.i(TAG, "stopLocalMedia() success");
                                    this.state = State.LOCAL_MEDIA_STOPPED;
                                    this.update(null);
                                }),
                        exception ->
                                this.handler.post(() -> {
                                    Manager.Log.e(TAG, "stopLocalMedia() error: " + exception.getMessage());
                                    // Either outcome reaches LOCAL_MEDIA_STOPPED, so teardown
                                    // always ends with a STOPPED notice.
                                    this.state = State.LOCAL_MEDIA_STOPPED;
                                    this.update(null);
                                })
                );
    }

    /**
     * Settled states tell update() which step has finished; PENDING marks an App call still in
     * flight.
     */
    enum State {
        IDLE,
        LOCAL_MEDIA_STARTED,
        LOCAL_MEDIA_STOPPED,
        CONFERENCE_STARTED,
        CONFERENCE_STOPPED,
        PENDING
    }
}
