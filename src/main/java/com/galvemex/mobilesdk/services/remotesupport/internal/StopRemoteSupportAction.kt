/*
 * Removes the service as a connection observer, then stops the model service; stop() posts it when
 * the service was RUNNING.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal class StopRemoteSupportAction(private val service: RemoteSupportServiceImpl) : () -> Unit {
    override fun invoke() {
        Factory.connection?.unregisterObserver(service)
        Factory.remoteSupportService?.stop()
    }
}
