package com.galvemex.health.cache

/**
 * Helper class that is encapsulating 2 objects within one in a transient way.
 */
internal data class DeviceDataReadRequestContainer(
  val tail: DeviceDataReadRequest?,
  val head: DeviceDataReadRequest?
)
