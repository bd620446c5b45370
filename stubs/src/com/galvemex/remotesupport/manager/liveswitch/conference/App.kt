// Stand-in for the LiveSwitch example client's App facade (the video client over the LiveSwitch Android
// SDK: local media, channel join, peer connections; outside code not in the tree): only the members the
// remote-support code calls. It holds what it is given and hands calls on to its fragment. It opens no
// camera or microphone and has no LiveSwitch client, so a join fails and no peer connection is made.
package com.galvemex.remotesupport.manager.liveswitch.conference

import android.content.Context
import android.media.AudioManager
import android.view.View

import com.galvemex.remotesupport.common.utils.LoggingFacility
import com.galvemex.remotesupport.manager.liveswitch.fitting.FittingApp

import fm.liveswitch.Channel
import fm.liveswitch.Future
import fm.liveswitch.IceServer
import fm.liveswitch.LocalMedia
import fm.liveswitch.Promise

class App private constructor(private val context: Context) {

    enum class Modes { Peer }

    companion object {
        private const val TAG = "App"
        private var instance: App? = null

        /** The one App of the process, bound to the application context. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): App =
            instance ?: App(context.applicationContext ?: context).also { instance = it }
    }

    lateinit var fittingApp: FittingApp
    var videoChatFragmentLayout: VideoChatFragment? = null

    var applicationId: String? = null
    var gatewayUrl: String? = null
    var clientId: String? = null
    var userId: String? = null
    var token: String? = null
    var iceServers: Array<IceServer> = emptyArray()

    /** The joined channel; none, as there is no client to join with. */
    val channel: Channel? = null

    private var logger: LoggingFacility? = null
    private var userName: String? = null
    private var channelId: String? = null
    private var audioOnly = false
    private var mode = Modes.Peer
    private var localMedia: LocalMedia? = null

    fun setLogger(logger: LoggingFacility) {
        this.logger = logger
    }

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setAudioOnly(audioOnly: Boolean) {
        this.audioOnly = audioOnly
    }

    fun setMode(mode: Modes) {
        this.mode = mode
    }

    /** Local media without capture devices; its view is a blank view in the fragment's context. */
    fun startLocalMedia(fragment: VideoChatFragment): Future<LocalMedia?> {
        val media = LocalMedia(View(fragment.getContainer().context))
        localMedia = media
        return Promise<LocalMedia?>().apply { resolve(media) }
    }

    fun stopLocalMedia(): Future<LocalMedia?> {
        val media = localMedia
        localMedia = null
        return Promise<LocalMedia?>().apply { resolve(media) }
    }

    /** Fails: there is no LiveSwitch client to register with the gateway. */
    fun joinAsync(textChat: TextChatFragment?): Future<Any?> = Promise<Any?>().apply {
        reject(IllegalStateException("No LiveSwitch client: cannot join channel $channelId at $gatewayUrl"))
    }

    /** Nothing is joined, so the leave is complete at once. */
    fun leaveAsync(): Future<Any?> = Promise<Any?>().apply { resolve(null) }

    /** No camera is open, so there is no other video device to move to. */
    fun useNextVideoDevice() {
    }

    fun toggleMuteAudio(muted: Boolean) {
        localMedia?.let {
            it.audioMuted = muted
            videoChatFragmentLayout?.localMuteAudio(muted)
        }
    }

    fun toggleMuteVideo(muted: Boolean) {
        localMedia?.let {
            it.videoMuted = muted
            videoChatFragmentLayout?.localMuteVideo(muted, it.view as View)
        }
    }

    /** Returns whether a remote video was muted: there is no remote connection. */
    fun muteRemoteVideo(remoteId: String, mute: Boolean): Boolean = false

    @Suppress("DEPRECATION")
    fun setSpeakerAsOutput() {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = true
    }

    /** Without a joined channel the message reaches no one. */
    fun sendChannelUserMessage(userId: String, message: String) {
        logger?.w(TAG, "sendChannelUserMessage() no channel joined, message to ${logger?.getPlaceholder(userId)} not sent")
    }
}
