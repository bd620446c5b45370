/*
 * Holds one row that pairs a device string with a sync Instant, which may be null.
 */
package com.galvemex.health.db.select

import java.time.Instant

data class DeviceSyncDateSelect(
  val device: String,
  val syncDate: Instant?,
)
