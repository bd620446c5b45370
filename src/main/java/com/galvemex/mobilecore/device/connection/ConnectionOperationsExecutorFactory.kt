/*
 * Dagger generates this factory's implementation; create passes the given ProtocolRouter into
 * ConnectionOperationsExecutor as its assisted argument.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface ConnectionOperationsExecutorFactory {

    fun create(protocolRouter: ProtocolRouter): ConnectionOperationsExecutor
}
