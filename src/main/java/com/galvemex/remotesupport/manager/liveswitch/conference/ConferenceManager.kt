package com.galvemex.remotesupport.manager.liveswitch.conference

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.ViewGroup

import com.galvemex.remotesupport.common.dto.GeneralStatus
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTING
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPED
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPING
import com.galvemex.remotesupport.common.dto.GeneralStatus.StoppedReason
import com.galvemex.remotesupport.common.utils.LoggingFacility
import com.galvemex.remotesupport.manager.conference.ConferenceListener
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationManager
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationResponse
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReporter

import fm.liveswitch.IceServer

/**
 * [ConferenceManager] is used to start and stop a conference. You have to implement the
 * [ConferenceListener] interface to create a conferenceListener. Before it will be started or
 * stopped, the conferenceListener gets notified with the actual [GeneralStatus] of the [ConferenceManager].
 * It is also possible to add more listener to a [ConferenceManager] with [addListener].
 *
 * If you call [start] local media starts. After that the channel will be joined.
 *
 * To stop a conference just call [stop]. The local media will be stopped after a successful leave
 * from the channel.
 */
internal class ConferenceManager(
    val context: Context,
    val log: LoggingFacility,
    val fittingSessionReporter: FittingSessionReporter,
    val configurationManager: ConfigurationManager
) : com.galvemex.remotesupport.manager.conference.ConferenceManager {
    internal val TAG = "ConferenceManager"
    internal val app: App = App.getInstance(context)

    /**
     * Every state field below is read and written only inside blocks posted to this handler, so
     * its single looper thread serializes them without locks.
     */
    internal lateinit var handler: Handler
    private val thread = HandlerThread("ConferenceManager")

    internal val listeners = arrayListOf<ConferenceListener>()
    private var localMediaStarted = false
    // Counts the sessions begun by start(), so a callback of an earlier session can tell that a
    // later start has begun a new session and leave it alone.
    private var sessionCount = 0
    internal val connectionSuccessful = HashMap<String, Boolean>()

    internal var remoteId: String? = null
    internal var didMuteRemoteVideo = false

    /**
     * The thread must be started before its looper is read; Handler(thread.looper) depends on this
     * order in the initializer.
     */
    init {
        thread.start()
        handler = Handler(thread.looper)
        app.setLogger(log)
    }

    /**
     * Add a [ConferenceListener] to the conference manager. Only if the conferenceListener is added
     * to the conference, it will get notified about its status. It is also used to propagate
     * events related to the conference.
     */
    override fun addListener(conferenceListener: ConferenceListener) {
        // Registration is posted, so a listener added just before start() is still in the list
        // when the STARTING notification runs on the same queue.
        handler.post {
            log.i(TAG, "addListener()")
            listeners.add(conferenceListener)
        }
    }

    /**
     * The function starts a conference session. The local media is started and afterwards
     * the channel is joined. When the local media was already started, there will be no
     * action at all.
     *
     * @param parameters map of custom parameters
     * @param presencePayload the [ConfigurationResponse] used to configure the connection
     * @param authToken the auth token
     * @param roomId the channel id to join
     * @param videoContainer the view containing the video
     * @param audioMuted decides whether the local audio will be muted
     * @param videoMuted decides whether the local video will be muted
     */
    override fun start(
        parameters: Map<String, Any>,
        presencePayload: Any,
        authToken: String,
        roomId: String,
        videoContainer: ViewGroup,
        audioMuted: Boolean,
        videoMuted: Boolean
    ) {
        handler.post {
            log.i(TAG, "start() roomId: $roomId, " +
                    "authToken: ${log.getPlaceholder(authToken)}, " +
                    "presencePayload: ${log.getPlaceholder(presencePayload)}, " +
                    "parameters: ${log.getPlaceholder(parameters)}")

            // Check if the conference is already started or not
            if (!localMediaStarted) {
                // Notify the conference that we are in a starting state
                notifyConferenceStatus(
                    GeneralStatus(STARTING, null),
                    StoppedReason.INVALID)

                app.setSpeakerAsOutput()
                val startedSession = ++sessionCount

                val fragment = ConferenceVideoChatFragment(videoContainer, this, authToken, roomId)

                app.videoChatFragmentLayout = fragment
                app.setUserName("NAME")
                app.setChannelId(roomId)
                app.setAudioOnly(false)
                app.setMode(App.Modes.Peer)
                app.fittingApp.resetDataStream()

                // Configuration must be applied before local media starts and the channel is
                // joined, because the join reads the gateway, token and ICE servers set here.
                setConfiguration(presencePayload)

                app.startLocalMedia(fragment)
                    // If local media is started successful, join the channel
                    // and apply the requested mute states.
                    .then ({ _: fm.liveswitch.LocalMedia? ->
                        app.joinAsync(ConferenceTextChat(this))
                                .then({
                                    log.i(TAG, "start() Join successful")
                                }, { ex: Exception ->
                                    log.e(TAG, "start() Could not join: " + ex.message)
                                    handler.post {
                                        if (localMediaStarted && startedSession == sessionCount) {
                                            localMediaStarted = false
                                            stopLocalMediaAndFinish()
                                        }
                                    }
                                })

                        // These mute calls post new tasks to the handler instead of running
                        // inline, so they run after the current success callback returns.
                        this@ConferenceManager.muteAudio(audioMuted)
                        this@ConferenceManager.muteVideo(videoMuted)
                    }, { exception ->
                        log.e(TAG, "start() Could not start local media: " + exception.message + " " + Log.getStackTraceString(exception))
                        handler.post {
                            if (localMediaStarted && startedSession == sessionCount) {
                                localMediaStarted = false
                                notifyConferenceStatus(
                                    GeneralStatus(STOPPED, null),
                                    StoppedReason.INVALID)
                            }
                        }
                    })

                // The flag is set as soon as the start is requested, before local media has
                // started; a second start() is a no-op until that startup fails or stop() runs.
                localMediaStarted = true
            }
        }
    }

    /**
     * Ends a conferenceListener session. The audio and video call will be stopped and started
     * resources like the local media stream or camera will be stopped too.
     */
    override fun stop() {
        handler.post {
            log.i(TAG, "stop()")

            // Only a started conference leaves the channel; otherwise the stop finishes right
            // away.
            if (localMediaStarted) {
                // Notify the conference that we are in a stopping state
                notifyConferenceStatus(
                    GeneralStatus(STOPPING, null),
                    StoppedReason.INVALID)

                // Leave the session. After we left the server
                // the local media will be stopped, unless a start() has begun a new
                // session meanwhile, which then owns the local media.
                val stoppedSession = sessionCount
                app.leaveAsync()?.then({
                    // stop the local device media
                    handler.post {
                        if (stoppedSession == sessionCount) stopLocalMediaAndFinish()
                    }
                })?.fail({ ex: Exception ->
                    log.e(TAG, "stop() Could not leave conference: " + ex.message)
                    handler.post {
                        if (stoppedSession == sessionCount) stopLocalMediaAndFinish()
                    }
                })
            } else {
                finish()
            }

            // The flag is cleared at once, not after the asynchronous leave, so a start() posted
            // afterwards can begin a new session while the old one is still closing; the old
            // leave then leaves the new session's local media running.
            localMediaStarted = false
        }
    }

    /**
     * When facing the conference and multiple cameras are provided, it is possible to turn through
     * the available video sources.
     */
    override fun useNextVideoDevice() {
        handler.post {
            log.i(TAG, "useNextVideoDevice()")
            app.useNextVideoDevice()
        }
    }

    /**
     * Mute or unmute the local audio stream for 2-way conference communication.
     *
     * @param muteAudio decides the state of the audio
     */
    override fun muteAudio(muteAudio: Boolean) {
        handler.post {
            log.i(TAG, "muteAudio() muteAudio: $muteAudio")
            app.toggleMuteAudio(muteAudio)
        }
    }

    /**
     * Mute or unmute the local video stream for 2-way conference communication.
     *
     * @param muteVideo decides the state of the video
     */
    override fun muteVideo(muteVideo: Boolean) {
        handler.post {
            log.i(TAG, "muteVideo() muteVideo: $muteVideo")
            app.toggleMuteVideo(muteVideo)
        }
    }

    /**
     * Not supported by this implementation.
     */
    override fun pauseLocalVideo() {
    }

    /**
     * Not supported by this implementation.
     */
    override fun resumeLocalVideo() {
    }

    /**
     * Mute or unmute the remote video stream for 2-way conference communication.
     *
     * @param muteRemoteVideo decides the state of the remote video
     */
    override fun muteRemoteVideo(muteRemoteVideo: Boolean) {
        handler.post {
            log.i(TAG, "muteRemoteVideo() remoteId: $remoteId, muteRemoteVideo: $muteRemoteVideo, didMuteRemoteVideo: $didMuteRemoteVideo")
            // Copied into a local so the null check and the two calls below see the same value.
            val tmpRemoteId = remoteId
            if (tmpRemoteId != null) {
                if (muteRemoteVideo) {
                    // The flag is set only when the mute reports success, so unmuting later undoes
                    // only a mute this manager actually applied.
                    if (app.muteRemoteVideo(tmpRemoteId, true)) {
                        didMuteRemoteVideo = true
                    }
                } else {
                    // An unmute with no earlier successful mute is ignored.
                    if (didMuteRemoteVideo) {
                        app.muteRemoteVideo(tmpRemoteId, false)
                        didMuteRemoteVideo = false
                    }
                }
            }
        }
    }

    /**
     * Not supported by this implementation.
     *
     * @param muteRemoteAudio decides the state of the remote audio
     */
    override fun muteRemoteAudio(muteRemoteAudio: Boolean) {
    }

    /**
     * This function sets the audio output manager to the speaker.
     */
    override fun setSpeakerAsOutput() {
        handler.post {
            log.i(TAG, "setSpeakerAsOutput()")
            app.setSpeakerAsOutput()
        }
    }

    /**
     * This function stops the local audio and video device. After the local media is stopped,
     * the stopped state is reported to the listeners.
     **/
    private fun stopLocalMediaAndFinish() {
        // Runs on the handler thread, but listeners receive STOPPED on whatever thread delivers
        // the stopLocalMedia callback.
        app.stopLocalMedia()
            .then ({ _: fm.liveswitch.LocalMedia? ->
                // After the local media resources are stopped, finish and
                // report the stopped state.
                finish()
                notifyConferenceStatus(
                    GeneralStatus(STOPPED, null),
                    StoppedReason.INVALID)
            })
            .fail({ exception ->
                log.e(TAG, "stop() Could not stop local media: " + exception.message)
            })
    }

    /**
     * This function notifies all listeners that a new conference state is reached.
     */
    internal fun notifyConferenceStatus(
        conferenceStatus: GeneralStatus,
        stoppedReason: StoppedReason?
    ) {
        log.i(TAG, "notifyGeneralStatus() state: ${conferenceStatus.state}, " +
                "error: ${conferenceStatus.error}, " +
                "stoppedReason: $stoppedReason")
        // Callers must be on the handler thread, because the listener list is not synchronized.
        listeners.forEach { listener ->
            listener.didChangeState(conferenceStatus, stoppedReason)
        }
    }

    internal fun setConfiguration(payload: Any?) {
        // The payload must be a ConfigurationResponse, or this cast throws ClassCastException.
        val response = payload as ConfigurationResponse

        app.applicationId = response.applicationId
        app.gatewayUrl = response.gatewayUrl
        // The client id and user id are both taken from the participant id.
        app.clientId = response.participant.id
        app.userId = response.participant.id
        app.token = response.token

        app.iceServers = iceServersFromConfiguration(response)
    }

    /**
     * Each URL becomes its own IceServer. For example, one entry with two URLs and a username
     * gives two servers that share that username and credential.
     */
    private fun iceServersFromConfiguration(configuration: ConfigurationResponse): Array<IceServer> {
        val servers = arrayListOf<IceServer>()

        configuration.iceConfiguration.servers.forEach {
            val (urls, username, credentials) = it
            for (url in urls) {
                // With no username, the URL is added without credentials and the credential is
                // ignored.
                if (username == null) {
                    servers.add(IceServer(url))
                } else {
                    servers.add(IceServer(url, username, credentials))
                }
            }
        }

        return servers.toTypedArray()
    }

    private fun finish() {
    }
}
