package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.services.common.DeviceAnalyticsProvider
import com.galvemex.mobilesdk.services.common.DeviceService

/**
 * Access the monitoring service of the SDK.
 *
 * The [MonitoringService] provides access to the apps analytics storage, the paired
 * devices battery states, the paired devices rssi values and device feature wearing time.
 *
 */
public interface MonitoringService : DeviceService {
    /**
     * Access this apps device analytics data
     */
    public val analytics: DeviceAnalyticsProvider

    /**
     * Access this devices rssi values
     */
    public val rssi: RssiProvider

    /**
     * Battery state for each paired device.
     */
    public val batteryStateDeviceFeature: BatteryStateDeviceFeature

    /**
     * Wearing time reported by the devices.
     */
    public val wearingTime: WearingTimeDeviceFeature

    /**
     * Roger license status for school and adult use.
     */
    public val rogerLicenseInfo: RogerLicenseInfoDeviceFeature

    /**
     * Remaining battery usage time, polled at an interval of at least 30 seconds.
     */
    public val batteryRemainingUsageTime: BatteryRemainingUsageTimeDeviceFeature
}
