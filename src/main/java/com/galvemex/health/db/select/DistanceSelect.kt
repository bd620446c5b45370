/*
 * Holds one query row as a log interval, a device and a distance, each filled by Room from the
 * row's columns through @Embedded.
 */
package com.galvemex.health.db.select

import androidx.room.Embedded
import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.dto.DistanceDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class DistanceSelect(
  @Embedded val interval: LogIntervalEntity,
  internal @Embedded val device: DeviceInfoDTO,
  internal @Embedded val distance: DistanceDTO,
)
