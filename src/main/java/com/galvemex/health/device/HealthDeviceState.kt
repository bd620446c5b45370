/*
 * Immutable snapshot of a device's connection flag and its isPhoneEar flag.
 */
package com.galvemex.health.device

internal data class HealthDeviceState(
    val isConnected: Boolean,
    val isPhoneEar: Boolean
)
