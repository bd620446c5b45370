// Stand-in for the LiveSwitch example client (the video client over the LiveSwitch Android SDK, outside
// code not in the tree): only the members the remote-support code calls.
package com.galvemex.remotesupport.manager.liveswitch.conference

/** The text chat's host: [App] reports the client's registration, peers and received texts to it. */
interface TextChatFragment {
    fun onClientRegistered()

    fun onClientUnregistered()

    fun onPeerJoined(name: String)

    fun onPeerLeft(name: String)

    fun onReceivedText(name: String, message: String)
}
