/*
 * Forwards web connectivity changes to an optional callback, always posting to the main thread so
 * the callback can touch UI state. With no callback, the posted task does nothing.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class NetworkConnectivityObserver(
    private val onNetworkStateChanged: ((WebConnectionType) -> Unit)? = null
) : WebConnectivityObserver() {

    override fun onConnectivityStateChanged(webConnectionType: WebConnectionType) {
        ThreadHelper.postOnMainThread {
            onNetworkStateChanged?.invoke(webConnectionType)
        }
    }

}
