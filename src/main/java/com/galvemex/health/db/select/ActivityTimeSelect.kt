/*
 * Holds one query row as a device, a log interval and an activity level time. Room fills each of
 * the three objects from that row's columns through @Embedded.
 */
package com.galvemex.health.db.select

import androidx.room.Embedded
import com.galvemex.health.db.dto.ActivityLevelTimeDTO
import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.LogIntervalEntity

data class ActivityTimeSelect(
  internal @Embedded val device: DeviceInfoDTO,
  @Embedded val interval: LogIntervalEntity,
  internal @Embedded val activityLevelTime: ActivityLevelTimeDTO,
)
