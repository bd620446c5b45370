/*
 * Holds the device data that the monitoring library reads through its DeviceDescriptor interface,
 * and is built by toDeviceDescriptor. Every property is fixed at construction except the CROS
 * identification, which is a mutable state flow that holders can update and observe later.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.nativemonitoring.device.CrosIdentification
import com.galvemex.nativemonitoring.device.DeviceDescriptor
import com.galvemex.nativemonitoring.device.HearingSystemType
import com.galvemex.nativemonitoring.device.Side
import kotlinx.coroutines.flow.MutableStateFlow

@MobileCoreInternalApi
internal class MonitoringDeviceDescriptorImpl(
    override val baseProductId: String,
    override val crosIdentification: MutableStateFlow<CrosIdentification>,
    override val hearingSystemType: HearingSystemType,
    override val productId: String,
    override val serialNumber: String,
    override val side: Side,
) : DeviceDescriptor
