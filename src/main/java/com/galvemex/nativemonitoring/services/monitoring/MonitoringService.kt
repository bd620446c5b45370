package com.galvemex.nativemonitoring.services.monitoring

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.services.monitoring.selftestinfo.SelfTestInfoFeature
import com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.TMicSignalStatusFeature

/**
 * Monitoring service interface.
 * This service should be used in monitoring related scenarios.
 */
public interface MonitoringService {
    /**
     * All found [MonitoringDevice]s.
     */
    public val monitoringDevices: Set<MonitoringDevice>

    /**
     * Methods and state flow to read signal status from TMic device.
     */
    public val tMicSignalStatus: TMicSignalStatusFeature

    /**
     * Methods and state flow to read self test info from TMic device.
     */
    public val selfTestInfo: SelfTestInfoFeature
}
