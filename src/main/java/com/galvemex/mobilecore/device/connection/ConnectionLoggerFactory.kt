/*
 * Lets Dagger build a ConnectionLogger per device address.
 */
package com.galvemex.mobilecore.device.connection

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface ConnectionLoggerFactory {
    fun create(deviceAddress: String): ConnectionLogger
}
