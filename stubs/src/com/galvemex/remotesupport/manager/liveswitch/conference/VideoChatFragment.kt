// Stand-in for the LiveSwitch example client (the video client over the LiveSwitch Android SDK, outside
// code not in the tree): only the members the remote-support code calls.
package com.galvemex.remotesupport.manager.liveswitch.conference

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import fm.liveswitch.ConnectionState
import fm.liveswitch.EncodingInfo
import fm.liveswitch.VideoEncodingConfig

/**
 * The video chat's host: [App] reports peer connections, views, token requests and local mutes to it
 * and lays the video out in its container.
 */
interface VideoChatFragment {
    fun onDidChangePeerConnection(
        connectionState: ConnectionState,
        connectionId: String,
        connectionRemoteClosed: Boolean,
        description: String
    )

    fun registerLocalContextMenu(view: View, encodings: Array<VideoEncodingConfig>)

    fun registerRemoteContextMenu(view: View, encodings: Array<EncodingInfo>?)

    fun fetchToken(clientId: String, callback: TokenCallback)

    fun localMuteAudio(muted: Boolean)

    fun localMuteVideo(muted: Boolean, localVideoView: View)

    fun getContainer(): ViewGroup

    fun getActivity(): Activity?
}
