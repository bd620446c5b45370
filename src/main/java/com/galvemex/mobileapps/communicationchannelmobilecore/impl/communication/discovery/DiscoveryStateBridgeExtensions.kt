/*
 * Maps true to RUNNING and false to IDLE, the only two states DiscoveryBridge reports.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateBridge

fun DiscoveryStateBridge(isRunning: Boolean): DiscoveryStateBridge {
    return if (isRunning) {
        DiscoveryStateBridge.RUNNING
    }
    else {
        DiscoveryStateBridge.IDLE
    }
}
