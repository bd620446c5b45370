/*
 * Caches the conference's audio and video mute state and local video view, forwards mute and
 * device requests to the ConferenceManager, and passes state changes on to registered observers.
 * Conference feeds it the manager's callbacks through didChangeAudio and didChangeVideo, so the
 * toggles only send requests and the cached state changes once the manager reports back. The
 * interruption and background flags drive updateMuteStatus, which mutes on the user's behalf and
 * records that in didMuteAudio and didMuteVideo, so it later unmutes only what it muted itself.
 */
package com.galvemex.remotesupport.model.conference;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.conference.ConferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ConferenceAudioVideo {
    private static final String TAG = "ConferenceAudioVideo";

    private final List<ConferenceAudioVideoObserver> observers;
    private final ConferenceManager manager;

    /**
     * Both states start DISABLED until the manager reports a mute state; toggles and
     * useNextVideoDevice do nothing while a state is DISABLED.
     */
    @NonNull
    private ConferenceAudioVideoObserver.State audioState = ConferenceAudioVideoObserver.State.DISABLED;
    @NonNull
    private ConferenceAudioVideoObserver.State videoState = ConferenceAudioVideoObserver.State.DISABLED;
    @Nullable
    private View localVideoView;
    /**
     * Set only when updateMuteStatus muted a stream itself; a mute the user chose leaves them
     * false, so ending an interruption or background does not unmute it.
     */
    private boolean didMuteAudio = false;
    private boolean didMuteVideo = false;
    private boolean interruption = false;
    private boolean background = false;

    public ConferenceAudioVideo(@NonNull ConferenceManager manager) {
        this.manager = manager;
        observers = new ArrayList<>();
    }

    /**
     * An observer already in the list returns true without a second initialize call; a new one is
     * added only if initialize, given the current states and view, returns true.
     */
    public boolean register(@NonNull ConferenceAudioVideoObserver observer) {
        if (observers.contains(observer)) {
            Model.Log.w(TAG, "register() contains: true, observer: " + observer);
            return true;
        } else if (observer.initialize(audioState, videoState, localVideoView)) {
            Model.Log.i(TAG, "register() observer: " + observer);
            observers.add(observer);
            return true;
        } else {
            Model.Log.e(TAG, "register() initialize: false, observer: " + observer);
        }

        return false;
    }

    public boolean unregister(@NonNull ConferenceAudioVideoObserver observer) {
        if (observers.contains(observer)) {
            Model.Log.i(TAG, "unregister() observer: " + observer);
            observers.remove(observer);
        } else {
            Model.Log.w(TAG, "unregister() contains: false, observer: " + observer);
        }

        return false;
    }

    public void setSpeakerAsOutput() {
        Model.Log.i(TAG, "setSpeakerAsOutput()");
        manager.setSpeakerAsOutput();
    }

    public void didChangeAudio(@NonNull ConferenceAudioVideoObserver.State audioState) {
        if (this.audioState != audioState) {
            Model.Log.i(TAG, "didChangeAudio() audioState: " + audioState);
            this.audioState = audioState;

            // Going to DISABLED clears the auto-mute flag, so a later session does not start with
            // a pending unmute.
            if (!isEnabled(audioState)) {
                didMuteAudio = false;
            }

            for (ConferenceAudioVideoObserver observer : observers) {
                observer.didChangeAudioState(this.audioState);
            }
        }
    }

    public void didChangeVideo(@NonNull ConferenceAudioVideoObserver.State videoState, @Nullable View localVideoView) {
        // The view is compared by reference, so a new view with the same state still notifies
        // every observer.
        if (this.videoState != videoState || this.localVideoView != localVideoView) {
            Model.Log.i(TAG, "didChangeVideo() videoState: " + videoState + ", localVideoView: " + localVideoView);
            this.videoState = videoState;
            this.localVideoView = localVideoView;

            if (!isEnabled(videoState)) {
                didMuteVideo = false;
            }

            for (ConferenceAudioVideoObserver observer : observers) {
                observer.didChangeVideoState(this.videoState, this.localVideoView);
            }
        }
    }

    /**
     * Only sends the request; audioState changes when the manager calls back through
     * Conference.didMuteAudio. In DISABLED it just logs.
     */
    public void toggleAudio() {
        switch (audioState) {
            case UNMUTED:
                manager.muteAudio(true);
                break;
            case MUTED:
                manager.muteAudio(false);
                break;
            default:
                Model.Log.w(TAG, "toggleAudio() audioState: " + audioState);
                break;
        }
    }

    public void toggleVideo() {
        switch (videoState) {
            case UNMUTED:
                manager.muteVideo(true);
                break;
            case MUTED:
                manager.muteVideo(false);
                break;
            default:
                Model.Log.w(TAG, "toggleVideo() videoState: " + videoState);
                break;
        }
    }

    /**
     * Needs both audio and video to be MUTED or UNMUTED.
     */
    public void useNextVideoDevice() {
        if (isEnabled()) {
            Model.Log.i(TAG, "useNextVideoDevice()");
            manager.useNextVideoDevice();
        } else {
            Model.Log.w(TAG, "useNextVideoDevice() isEnabled: false");
        }
    }

    public void setInterruption(boolean interruption) {
        if (this.interruption != interruption) {
            this.interruption = interruption;
            updateMuteStatus();
        }
    }

    public void setBackground(boolean background) {
        if (this.background != background) {
            this.background = background;
            updateMuteStatus();
        }
    }

    private boolean isEnabled(@NonNull ConferenceAudioVideoObserver.State audioVideoState) {
        return audioVideoState == ConferenceAudioVideoObserver.State.UNMUTED || audioVideoState == ConferenceAudioVideoObserver.State.MUTED;
    }

    private boolean isEnabled() {
        return isEnabled(audioState) && isEnabled(videoState);
    }

    /**
     * An interruption mutes audio and video, background mutes only video, and only streams that
     * are currently UNMUTED. Example: background set with video UNMUTED mutes local and remote
     * video and sets didMuteVideo; clearing background with no interruption unmutes both. If the
     * user had already muted video, nothing is muted and clearing background leaves it muted.
     */
    private void updateMuteStatus() {
        if (interruption) {
            if (audioState == ConferenceAudioVideoObserver.State.UNMUTED && !didMuteAudio) {
                Model.Log.i(TAG, "updateMuteStatus() didMuteAudio: true");
                didMuteAudio = true;
                manager.muteAudio(true);
            }
        } else if (didMuteAudio) {
            Model.Log.i(TAG, "updateMuteStatus() didMuteAudio: false");
            didMuteAudio = false;
            manager.muteAudio(false);
        }

        if (background || interruption) {
            if (videoState == ConferenceAudioVideoObserver.State.UNMUTED && !didMuteVideo) {
                Model.Log.i(TAG, "updateMuteStatus() didMuteVideo: true");
                didMuteVideo = true;
                manager.muteVideo(true);
                manager.muteRemoteVideo(true);
            }
        } else if (didMuteVideo) {
            Model.Log.i(TAG, "updateMuteStatus() didMuteVideo: false");
            didMuteVideo = false;
            manager.muteVideo(false);
            manager.muteRemoteVideo(false);
        }
    }
}
