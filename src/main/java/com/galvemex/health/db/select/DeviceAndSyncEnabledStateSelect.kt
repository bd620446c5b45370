/*
 * Holds one row that pairs a device string with whether sync is enabled.
 */
package com.galvemex.health.db.select

data class DeviceAndSyncEnabledStateSelect(
  val device: String,
  val isSyncEnabled: Boolean,
)
