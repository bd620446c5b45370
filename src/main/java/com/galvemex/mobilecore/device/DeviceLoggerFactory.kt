/*
 * Dagger assisted factory creating a DeviceLogger for one device address.
 */
package com.galvemex.mobilecore.device

import dagger.assisted.AssistedFactory

@AssistedFactory
interface DeviceLoggerFactory {
  fun create(
    deviceAddress: String,
  ): DeviceLogger
}
