/*
 * Holds one HeartRateEntity together with a DeviceInfoDTO as a single value.
 */
package com.galvemex.health.db.select

import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.HeartRateEntity

data class HeartRateSelect(
  internal val entity: HeartRateEntity,
  internal val device: DeviceInfoDTO
)
