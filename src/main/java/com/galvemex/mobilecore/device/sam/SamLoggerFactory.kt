/*
 * Builds SamLogger instances: Dagger provides the Logger, and the caller passes both tagged
 * strings.
 */
package com.galvemex.mobilecore.device.sam

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface SamLoggerFactory {
    fun create(
        @Assisted("deviceAddress") deviceAddress: String,
        @Assisted("actioner") actioner: String
    ): SamLogger
}
