/*
 * Converts the bridge connection mode into the core OpenOptions connection mode. STANDARD and
 * HIGH_THROUGHPUT each map to the matching core mode.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionModeBridge
import com.galvemex.mobilecore.OpenOptions

internal fun ConnectionMode(from: ConnectionModeBridge): OpenOptions.ConnectionMode {
    return when (from) {
        ConnectionModeBridge.STANDARD -> OpenOptions.ConnectionMode.Standard
        ConnectionModeBridge.HIGH_THROUGHPUT -> OpenOptions.ConnectionMode.HighThroughput
    }
}
