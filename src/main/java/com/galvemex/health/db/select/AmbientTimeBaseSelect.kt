/*
 * Holds one query row as a device, a log interval and an ambient time. Room fills each of them
 * through @Embedded from the row's columns.
 */
package com.galvemex.health.db.select

import androidx.room.Embedded
import com.galvemex.health.db.dto.AmbientTimeDTO
import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class AmbientTimeBaseSelect(
  internal @Embedded val device: DeviceInfoDTO,
  @Embedded val interval: LogIntervalEntity,
  internal @Embedded val ambientTime: AmbientTimeDTO,
)
