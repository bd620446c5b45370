// Stand-in for the LiveSwitch example client (the video client over the LiveSwitch Android SDK, outside
// code not in the tree): only the members the remote-support code calls.
package com.galvemex.remotesupport.manager.liveswitch.conference

/** Completes a token request of [VideoChatFragment.fetchToken]. */
interface TokenCallback {
    fun fetchTokenCompleted(ok: Boolean)
}
