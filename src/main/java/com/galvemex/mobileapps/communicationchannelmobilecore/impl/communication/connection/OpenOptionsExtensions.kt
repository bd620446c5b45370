/*
 * Converts bridge open options into the core OpenOptions that open() passes to requestConnection.
 * The mode and the connection object go through their own converters, and the timeouts and flags
 * are copied as they are.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.OpenOptionsBridge
import com.galvemex.mobilecore.OpenOptions

internal fun OpenOptions(from: OpenOptionsBridge) : OpenOptions {
    return OpenOptions(
        connectionMode = ConnectionMode(from.connectionMode()),
        totalTimeout = from.totalTimeout(),
        perConnectTimeout = from.perConnectTimeout(),
        forceEncryption = from.forceEncryption(),
        connectionObject = ConnectionObject(from.connectionObject()),
        exclusiveConnection = from.exclusiveConnection(),
        exclusiveClient = from.exclusiveClient(),
        autoReconnect = from.autoReconnect(),
    )
}
