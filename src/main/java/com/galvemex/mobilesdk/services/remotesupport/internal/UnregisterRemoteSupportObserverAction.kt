/*
 * Removes the service as the model's remote support observer; it is posted whenever a STOPPED
 * status arrives.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal class UnregisterRemoteSupportObserverAction(
    private val service: RemoteSupportServiceImpl
) : () -> Unit {
    override fun invoke() {
        Factory.remoteSupportService?.unregisterObserver(service)
    }
}
