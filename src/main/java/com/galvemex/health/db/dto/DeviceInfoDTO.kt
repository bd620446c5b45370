package com.galvemex.health.db.dto

import com.galvemex.health.model.Side

/**
 * Data Transfer Object containing device information
 */
data class DeviceInfoDTO(val serial: String, val side: Side, val isEarPhone: Boolean)
