/*
 * Forwards the signal strength, then the reachability derived from the connection info, to the
 * model service. Both calls are skipped together when Factory has no remote support service.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.common.internal.toInternetReachabilityStatus
import com.galvemex.mobilesdk.services.remotesupport.ConnectionInfo
import com.galvemex.remotesupport.model.factory.Factory

internal class SetConnectionInfoAction(private val connectionInfo: ConnectionInfo) : () -> Unit {
    override fun invoke() {
        Factory.remoteSupportService?.let { service ->
            service.setConnectionStrength(connectionInfo.signalStrength)
            service.setInternetReachability(connectionInfo.toInternetReachabilityStatus())
        }
    }
}
