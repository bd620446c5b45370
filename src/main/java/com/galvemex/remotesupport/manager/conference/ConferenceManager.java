package com.galvemex.remotesupport.manager.conference;

import android.view.ViewGroup;

import java.util.Map;

/** Interface for conference between PSU and HA.
 * 
 *  Provides methods for establishing an audio/video conference and for muting microphone and camera.
 *  @brief Interface for conference between PSU and HA.
*/
public interface ConferenceManager {
   /** Method for adding new listener which should be notified about various changes during the conference.
    *  @param listener {@link ConferenceListener}, which will be added.
    *  @brief Method for adding new listener which should be notified about various changes during the conference.
   */
    void addListener(ConferenceListener listener);

   /** Function starts video conference between PSU and HA.
    *  @param httpParams Conference parameters.
    *  @param IAM PSU auth token.
    *  @param GUID Conference GUID.
    *  @param hdAddress SIP address of the HD.
    *  @param videoView Parent view for incoming video.
    *  @param audioOnly Value indicating whether the conference is audio only.
    *  @param hasCamera Value indicating whether user has camera available.
    *  @brief Function starts video conference between PSU and HA.
   */
    void start(Map<String, Object> httpParams, Object IAM, String GUID, String hdAddress, ViewGroup videoView,
               boolean audioOnly, boolean hasCamera);


   /** Pauses the input video and audio streams for the conference.
    *  Streams can be resumed using {@link #resumeLocalVideo()} function.
    *  @brief Pauses the input video and audio streams for the conference.
   */
    void pauseLocalVideo();

   /** Resumes the input video and audio streams for the conference.
    *  Streams can be stopped using {@link #pauseLocalVideo()} function.
    *  @brief Resumes the input video and audio streams for the conference.
   */
    void resumeLocalVideo();

   /** Method for the end of conference.
    *  @brief Method for the end of conference.
   */
    void stop();

   /** Method mutes / unmutes audio connection to customer.
    *  @param mute Muting state.
    *  @brief Method mutes / unmutes audio connection to customer.
   */
    void muteAudio(boolean mute);

   /** Method mutes / unmutes video connection to customer.
    *  @param mute Muting state.
    *  @brief Method mutes / unmutes video connection to customer.
   */
    void muteVideo(boolean mute);

   /** Method mutes / unmutes microphone of remote peer.
    *  @param mute Muting state.
    *  @brief Method mutes / unmutes microphone of remote peer.
   */
    void muteRemoteAudio(boolean mute);

   /** Method mutes / unmutes camera of remote peer.
    *  @param mute Muting state.
    *  @brief Method mutes / unmutes camera of remote peer.
   */
    void muteRemoteVideo(boolean mute);

   /** Method switches to the next video device.
    *  @brief Method switches to the next video device.
   */
    void useNextVideoDevice();

    /** Method routes audio output to the speaker.
     * @brief Method routes audio output to the speaker.
     */
    void setSpeakerAsOutput();

}
