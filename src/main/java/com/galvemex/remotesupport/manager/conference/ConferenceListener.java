package com.galvemex.remotesupport.manager.conference;

import android.view.View;

import com.galvemex.remotesupport.common.dto.GeneralStatus;

/** Listener for events related to conference.
 * 
 *  Defines callback methods called during the conference started by {@link ConferenceManager#start}.
 *  @brief Listener for events related to conference.
 *  @see ConferenceManager
*/
public interface ConferenceListener {
   /** Notifies delegate that conference state was changed.
    *  @param state New conference state.
    *  @param error Reason of conference state change.
    *  @brief Notifies delegate that conference state was changed.
   */
    void didChangeState(GeneralStatus state, GeneralStatus.StoppedReason error);

   /** Notifies delegate that user changed microphone muting state of network peer.
    *  @param mute Microphone muting state.
    *  @brief Notifies delegate that user changed microphone muting state of network peer.
   */
    void didMuteAudio(boolean mute);

   /** Notifies delegate that user changed camera muting state of network peer.
    *  @param mute Camera muting state.
    *  @param frame View of the camera video.
    *  @brief Notifies delegate that user changed camera muting state of network peer.
   */
    void didMuteVideo(boolean mute, View frame);

    /** Callback notifies that audio output should be set to speaker.
     *  @brief Callback notifies that audio output should be set to speaker.
     */
    void setSpeakerAsOutput();
}
