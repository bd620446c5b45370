/*
 * Dagger assisted factory that builds a per-device HpAccessLogger from its address.
 */
package com.galvemex.mobilecore.device.hp

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface HpAccessLoggerFactory {
    fun create(@Assisted("deviceAddress") deviceAddress: String): HpAccessLogger
}
