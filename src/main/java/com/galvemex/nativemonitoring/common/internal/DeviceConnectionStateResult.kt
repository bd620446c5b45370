/*
 * Pairs a device with one connection state it reported, as passed to observer callbacks.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.device.DeviceConnectionState
import com.galvemex.nativemonitoring.device.MonitoringDevice

data class DeviceConnectionStateResult(
    val device: MonitoringDevice,
    val state: DeviceConnectionState
)
