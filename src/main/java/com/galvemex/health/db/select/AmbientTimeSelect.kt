/*
 * Holds the same embedded device, interval and ambient time as the base select, with
 * streamingDuration added as a plain Int column.
 */
package com.galvemex.health.db.select

import androidx.room.Embedded
import com.galvemex.health.db.dto.AmbientTimeDTO
import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class AmbientTimeSelect(
  internal @Embedded val device: DeviceInfoDTO,
  @Embedded val interval: LogIntervalEntity,
  internal @Embedded val ambientTime: AmbientTimeDTO,
  val streamingDuration: Int,
)
