/*
 * Wraps the application-layer connection observer so that one optional callback gets the left and
 * right connection states, either possibly null, packed into a single SideCollection. The callback
 * runs inside a block passed to ThreadHelper.postOnMainThread.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class HiConnectionObserver(private val onConnectionStateChanged: ((SideCollection<ConnectionState>) -> Unit)? = null) :
    com.galvemex.mobileapps.application.HiConnectionObserver() {
    /**
     * connectCanExecute is not forwarded; only the two states reach the callback.
     */
    override fun onConnectionStateChanged(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?,
        connectCanExecute: Boolean
    ) {
        ThreadHelper.postOnMainThread {
            onConnectionStateChanged?.invoke(
                SideCollection(
                    leftConnectionState,
                    rightConnectionState
                )
            )
        }
    }
}
