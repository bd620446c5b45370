/*
 * Watches the advanced service's state. When it reports STOPPED, it unregisters the observer token
 * held in the shared reference and runs the service's remote control initializer for the captured
 * devices.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import kotlin.jvm.internal.Ref

internal class ServiceStateChangedCallback(
    private val service: BasicRemoteControlServiceImpl,
    private val serviceStateToken: Ref.ObjectRef<ObserverToken?>,
    private val devices: Set<@JvmSuppressWildcards Pair<PairedDevice, Int?>>
) : (ServiceState) -> Unit {

    override fun invoke(advancedServiceState: ServiceState) {
        // Every state change is logged, but only STOPPED leads to further action.
        service.logger.debug(service.TAG, "handleServiceStateChangedEvent (ARC-ServiceState:$advancedServiceState).")

        if (advancedServiceState == ServiceState.STOPPED) {
            // The token is read from the Ref at call time, so it may be set after this callback is
            // built. If it is still null, unregistering is skipped.
            serviceStateToken.element?.unregister()
            service.rcInitializerDelegate(service, devices)
        }
    }
}
