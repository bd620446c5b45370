/*
 * Groups a device, a log interval and a step count; only interval is readable outside this module.
 */
package com.galvemex.health.db.select

import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.dto.StepCountDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class StepCountsSelect(
  internal val device: DeviceInfoDTO,
  val interval: LogIntervalEntity,
  internal val stepCount: StepCountDTO
)
