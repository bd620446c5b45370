/*
 * Device state as StateFlows that callers can read or observe; HCHealthDevice delegates to this
 * interface and reads current values.
 */
package com.galvemex.health.device.model

import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.device.samaccess.SamAccess
import kotlinx.coroutines.flow.StateFlow

interface Device {
    val descriptor: StateFlow<DeviceDescriptor>

    val connectionState: StateFlow<DeviceConnectionState>

    val context: StateFlow<DeviceContext>

    val samAccess: SamAccess
}
