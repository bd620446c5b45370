/*
 * Turns peer-connection, view, token and mute callbacks from the video chat layer into state on
 * the shared ConferenceManager and notifications to its listeners. Most callbacks re-post their
 * work to the manager's handler, so connectionSuccessful, remoteId, didMuteRemoteVideo and the
 * listeners are used in the same serial order as by the manager's own methods. The
 * connectionSuccessful map holds one flag per connection id: Initializing sets false, Connected
 * sets true and reports STARTED, and Closing reports STOPPING only for a connection that reached
 * Connected, then removes the entry. Token requests go to the configuration manager, and a
 * TokenFetchResultHandler completes them.
 */
package com.galvemex.remotesupport.manager.liveswitch.conference

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.galvemex.remotesupport.common.dto.GeneralStatus
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTED
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STARTING
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState.STOPPING
import com.galvemex.remotesupport.common.dto.GeneralStatus.StoppedReason
import com.galvemex.remotesupport.manager.liveswitch.extensions.unwrapActivity

import fm.liveswitch.ConnectionState
import fm.liveswitch.EncodingInfo
import fm.liveswitch.VideoEncodingConfig

/**
 * This class responds to events raised by instances of VideoChatFragment.
 */
internal class ConferenceVideoChatFragment(
    private val videoContainer: ViewGroup,
    private val manager: ConferenceManager,
    private val authToken: String,
    private val roomId: String
) : VideoChatFragment {
    override fun onDidChangePeerConnection(
        connectionState: ConnectionState,
        connectionId: String,
        connectionRemoteClosed: Boolean,
        description: String
    ) {
        // Posting keeps the map updates and listener calls serial with start() and stop(), which
        // run on the same handler thread.
        manager.handler.post {
            when (connectionState) {
                ConnectionState.Initializing -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Initializing, tag: $connectionId, error: $description"
                    )
                    // A connection counts as unsuccessful until Connected, so closing it before
                    // then reports nothing.
                    manager.connectionSuccessful[connectionId] = false
                }
                ConnectionState.New -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: New, tag: $connectionId, error: $description"
                    )
                }
                ConnectionState.Connecting -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Connecting, tag: $connectionId, error: $description"
                    )
                }
                ConnectionState.Connected -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Connected, tag: $connectionId, error: $description"
                    )
                    // Each Connected transition reports STARTED and starts the fitting session
                    // again, so two connections reaching Connected give two STARTED notifications.
                    manager.connectionSuccessful[connectionId] = true

                    // Notify the conference that the conference is started now.
                    manager.notifyConferenceStatus(
                        GeneralStatus(STARTED, null),
                        StoppedReason.INVALID
                    )

                    // Start the fitting session
                    manager.fittingSessionReporter.start()
                }
                ConnectionState.Closing -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Closing, tag: $connectionId, error: $description"
                    )
                    // Comparing with Boolean.TRUE treats a missing entry (null) as false. A remote
                    // close of a connection that had connected is reported as REMOTEHANGUP.
                    if (connectionRemoteClosed && java.lang.Boolean.TRUE == manager.connectionSuccessful[connectionId]) {
                        manager.notifyConferenceStatus(
                            GeneralStatus(STOPPING, null),
                            StoppedReason.REMOTEHANGUP
                        )

                        // Reset the data stream in the fitting app
                        manager.app.fittingApp.resetDataStream()

                        // Stop the fitting session
                        manager.fittingSessionReporter.stop()
                    } else {
                        // A local close reports STOPPING with INVALID, but only for a connection
                        // that had connected. A connection that never connected closes without any
                        // notification.
                        if (java.lang.Boolean.TRUE == manager.connectionSuccessful[connectionId]) {
                            manager.notifyConferenceStatus(
                                GeneralStatus(STOPPING, null),
                                StoppedReason.INVALID
                            )

                            // Reset the data stream in the fitting app
                            manager.app.fittingApp.resetDataStream()

                            // Stop the fitting session
                            manager.fittingSessionReporter.stop()
                        }
                    }
                    // Removing the entry means a repeated Closing for this id finds no flag and
                    // reports nothing more.
                    manager.connectionSuccessful.remove(connectionId)
                }
                ConnectionState.Closed -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Closed, tag: $connectionId, error: $description"
                    )
                }
                ConnectionState.Failing -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Failing, tag: $connectionId, error: $description"
                    )
                    // Failing drops the flag without notifying, so a later Closing for this id
                    // reports no STOPPING.
                    manager.connectionSuccessful.remove(connectionId)

                    // Reset the data stream in the fitting app
                    manager.app.fittingApp.resetDataStream()
                }
                // A failed connection is reported to listeners as STARTING, not STOPPED.
                ConnectionState.Failed -> {
                    manager.log.i(
                        manager.TAG,
                        "onDidChangePeerConnection() state: Failed, tag: $connectionId, error: $description"
                    )

                    // Notify conference about the failed connection
                    manager.notifyConferenceStatus(
                        GeneralStatus(STARTING, null),
                        StoppedReason.INVALID
                    )
                }
                else -> {
                    // Any state not listed above is only logged, as a warning.
                    manager.log.w(
                        manager.TAG,
                        "onDidChangePeerConnection() state: ???, tag: $connectionId, error: $description"
                    )
                }
            }
        }
    }

    /**
     * Unlike most callbacks here, this one is not posted and only logs.
     */
    override fun registerLocalContextMenu(view: View, encodings: Array<VideoEncodingConfig>) {
        manager.log.i(manager.TAG, "registerLocalContextMenu() contentDescription: ${view.contentDescription}")
    }

    override fun registerRemoteContextMenu(view: View, encodings: Array<EncodingInfo>?) {
        manager.handler.post {
            // The remote id is taken from the view's contentDescription. Clearing
            // didMuteRemoteVideo means a later unmute through muteRemoteVideo acts only after a
            // mute has succeeded for this new id.
            manager.remoteId = view.contentDescription.toString()
            manager.didMuteRemoteVideo = false
            manager.log.i(manager.TAG, "registerRemoteContextMenu() remoteId: ${manager.remoteId}")
        }
    }

    override fun fetchToken(clientId: String, callback: TokenCallback) {
        manager.handler.post {
            manager.log.i(
                manager.TAG,
                "fetchToken() authToken: ${manager.log.getPlaceholder(authToken)}, roomId: $roomId, clientId: ${
                    manager.log.getPlaceholder(
                        clientId
                    )
                }"
            )
            // The configuration is fetched again on each token request. The handler then decides
            // between a plain token refresh and a full rejoin.
            manager.configurationManager.fetchConfiguration(
                TokenFetchResultHandler(
                    clientId,
                    manager,
                    roomId,
                    callback
                )
            )
        }
    }

    override fun localMuteAudio(muted: Boolean) {
        manager.handler.post {
            // The mute state is forwarded to listeners on the handler thread, whatever thread
            // raised the callback.
            manager.listeners.forEach {
                it.didMuteAudio(muted)
            }
        }
    }

    override fun localMuteVideo(muted: Boolean, localVideoView: View) {
        manager.handler.post {
            manager.listeners.forEach {
                it.didMuteVideo(muted, localVideoView)
            }
        }
    }

    override fun getContainer(): ViewGroup {
        return videoContainer
    }

    override fun getActivity(): Activity? {
        // This is null when the container's context does not unwrap to an Activity.
        return videoContainer.context.unwrapActivity()
    }
}
