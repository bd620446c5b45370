/*
 * Pairs a UsageTimeEntity with a DeviceInfoDTO; the device is readable only within this module.
 */
package com.galvemex.health.db.select

import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.UsageTimeEntity

data class UsageTimeSelect(
  internal val device: DeviceInfoDTO,
  val usageTime: UsageTimeEntity
)
