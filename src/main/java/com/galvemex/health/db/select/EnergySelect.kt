/*
 * Holds one query row as a device, a log interval and an energy, each filled from the row's
 * columns through @Embedded.
 */
package com.galvemex.health.db.select

import androidx.room.Embedded
import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.dto.EnergyDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class EnergySelect(
  internal @Embedded val device: DeviceInfoDTO,
  @Embedded val interval: LogIntervalEntity,
  internal @Embedded val energy: EnergyDTO,
)
