/*
 * Writes info-level lines for a reboot, a disconnect caused by a reboot, and disposal. Each line
 * carries the device address as a prefix, so lines from several devices can be told apart.
 */
package com.galvemex.mobilecore.device

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.i
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class DeviceLogger @AssistedInject constructor(
  @Assisted private val deviceAddress: String,
  private val logger: Logger,
) {
  private val TAG = "[$deviceAddress]Device:"

  fun logRebooting() = logger.i { "$TAG Rebooting..." }
  fun logDisconnectReboot() = logger.i { "$TAG Disconnect because of reboot" }

  fun logDisposed() = logger.i { "$TAG Disposed" }
}
