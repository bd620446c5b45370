/*
 * Pairs a set of monitoring devices with a monitoring component, both read-only properties set
 * once by the constructor.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.nativemonitoring.MonitoringComponent
import com.galvemex.nativemonitoring.device.MonitoringDevice

class NativeMonitoringComponent {
    val devices: Set<MonitoringDevice>
    val component: MonitoringComponent

    constructor(devices: Set<MonitoringDevice>, component: MonitoringComponent) {
        this.devices = devices
        this.component = component
    }
}
