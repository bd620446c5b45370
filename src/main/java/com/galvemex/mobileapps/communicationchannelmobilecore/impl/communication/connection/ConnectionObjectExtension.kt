/*
 * Builds the core OpenOptions connection object from its bridge counterpart. It copies the client
 * id and both timeouts, and converts the confidentiality and integrity levels through their own
 * mapping functions.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionObjectBridge
import com.galvemex.mobilecore.OpenOptions

internal fun ConnectionObject(from: ConnectionObjectBridge?): OpenOptions.ConnectionObject? {
    // A null bridge object yields null.
    return from?.let {
        OpenOptions.ConnectionObject(
            clientId = from.clientId,
            serverLockTimeOut = from.serverLockTimeOut,
            atomicAccessTimeOut = from.atomicAccessTimeout,
            confidentialityLevel = ConfidentialityLevel(from.confidentialityLevel),
            integrityLevel = IntegrityLevel(from.integrityLevel),
        )
    }
}
