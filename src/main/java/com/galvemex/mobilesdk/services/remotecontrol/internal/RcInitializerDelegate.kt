/*
 * Captures paired devices, each with an optional Int, and initializes the service's remote control
 * with them when invoked.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

internal class RcInitializerDelegate(
    private val service: BasicRemoteControlServiceImpl,
    private val devices: Set<@JvmSuppressWildcards Pair<PairedDevice, Int?>>
) : () -> Unit {

    override fun invoke() {
        service.initializeRC(devices)
    }
}
