package com.galvemex.health.model

/**
 * Equality covers all three fields, so the same serial on another side or phone-ear flag is a
 * different map key.
 */
data class DeviceInfo(
    val serialNumber: String,
    val side: Side,
    val isPhoneEar: Boolean,
)
