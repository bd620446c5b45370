/*
 * Timer task that runs the service's initializer delegate for the given paired devices when it
 * fires, then clears the service's timer reference.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.TimerTask

internal class HandleConnectionServiceStateChangedTimerTask(
    private val service: BasicRemoteControlServiceImpl,
    private val devices: Set<@JvmSuppressWildcards Pair<PairedDevice, Int?>>
) : TimerTask() {

    override fun run() {
        service.rcInitializerDelegate(service, devices)

        // release reference to timer instance after delegate is called.
        service.rcInitializerTimer = null
    }
}
