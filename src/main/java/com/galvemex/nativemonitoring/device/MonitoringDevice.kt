package com.galvemex.nativemonitoring.device

import com.galvemex.nativemonitoring.device.fileaccess.FileAccess
import com.galvemex.nativemonitoring.device.samaccess.SamAccess
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * A device that is defined by a descriptor and can be accessed via BLE.
 *
 * The Object access part of this class covers all APIs on Object level.
 */
interface MonitoringDevice: SamAccess, FileAccess {
    /**
     * Context ID exposed as a StateFlow, so it can change while the device exists; collectors
     * receive the current value first, then every later update.
     */
    val contextId: StateFlow<UUID>;
    val descriptor: DeviceDescriptor;
    val bluetoothName: String;
    val connectionState: StateFlow<DeviceConnectionState>;
}
