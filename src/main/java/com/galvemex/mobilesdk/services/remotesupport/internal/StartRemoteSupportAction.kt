/*
 * Starts the model side on the main looper. It registers the service for connection and remote
 * support events, hands over the token, then starts with the rendezvous IDs. It answers the start
 * result as a success through the service's guarded async call, before the model reports any
 * running state.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.remotesupport.model.factory.Factory

internal class StartRemoteSupportAction(
    private val service: RemoteSupportServiceImpl,
    private val authToken: String,
    private val rids: List<String>,
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        Factory.connection?.registerObserver(service)
        Factory.remoteSupportService?.registerObserver(service)
        Factory.remoteSupportService?.setToken(authToken)
        Factory.remoteSupportService?.startWithIds(rids.toMutableList())
        service.asyncCondCheckDisposed { StartSuccessNotifier(result)() }
    }
}
