package com.galvemex.remotesupport.manager.liveswitch.conference

/**
 * Text Chat Fragment Implementation
 *
 * Refer to [TextChatFragment] for more information about fragment
 *
 */
class ConferenceTextChat internal constructor(private val manager: ConferenceManager) :
    TextChatFragment {
    /**
     * Called when the local client is registered.
     */
    override fun onClientRegistered() {
        // If the channel is not set yet, the reporter's channel id is left as it was.
        manager.app.channel?.id?.let {
            manager.fittingSessionReporter.setChannelId(it)
        }
    }

    /**
     * Called when the local client is unregistered.
     */
    override fun onClientUnregistered() {}

    /**
     * Called when a peer joins the channel.
     * @param name Peer name.
     */
    override fun onPeerJoined(name: String) {}

    /**
     * Called when a peer leaves the channel.
     * @param name Peer name.
     */
    override fun onPeerLeft(name: String) {}

    /**
     * Called when a text chat is received.
     * @param name Text originator.
     * @param message Text.
     */
    override fun onReceivedText(name: String, message: String) {}
}
