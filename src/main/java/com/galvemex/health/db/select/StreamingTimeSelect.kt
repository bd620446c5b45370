/*
 * Groups a device, a log interval and a streaming time; only device stays internal to this module.
 */
package com.galvemex.health.db.select

import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.dto.StreamingTimeDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class StreamingTimeSelect(
  internal val device: DeviceInfoDTO,
  val interval: LogIntervalEntity,
  val streamingTime: StreamingTimeDTO
)
