/*
 * Removes the service as a connection observer, then stops the model's remote support service; it
 * is posted by the deferred stop path.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal class DisconnectAndStopAction(private val service: RemoteSupportServiceImpl) :
    () -> Unit {
    override fun invoke() {
        Factory.connection?.unregisterObserver(service)
        Factory.remoteSupportService?.stop()
    }
}
