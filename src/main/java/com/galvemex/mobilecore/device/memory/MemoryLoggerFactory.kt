/*
 * Lets Dagger build a MemoryLogger from a device address and actioner name, injecting the logger
 * itself.
 */
package com.galvemex.mobilecore.device.memory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface MemoryLoggerFactory {
    fun create(
        @Assisted("deviceAddress")
        deviceAddress: String,
        @Assisted("actioner")
        actioner: String,
    ): MemoryLogger
}
