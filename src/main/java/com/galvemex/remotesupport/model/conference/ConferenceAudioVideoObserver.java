/*
 * Receives audio and video states from ConferenceAudioVideo; initialize gets the current states on
 * registration, and a false return keeps the observer from being added.
 */
package com.galvemex.remotesupport.model.conference;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ConferenceAudioVideoObserver {
    enum State {
        DISABLED,
        UNMUTED,
        MUTED
    }
    boolean initialize(@NonNull State audioState, @NonNull State videoState, @Nullable View localVideoView);
    void didChangeAudioState(@NonNull State state);
    void didChangeVideoState(@NonNull State state, @Nullable View localVideoView);
}
