/*
 * Holds one LiveHeartRateEntity with a DeviceInfoDTO; both properties are readable only within
 * this module.
 */
package com.galvemex.health.db.select

import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.LiveHeartRateEntity

data class LiveHeartRateSelect(
  internal val entity: LiveHeartRateEntity,
  internal val device: DeviceInfoDTO
)
