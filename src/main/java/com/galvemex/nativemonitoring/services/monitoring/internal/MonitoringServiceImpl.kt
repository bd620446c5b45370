/*
 * Implements MonitoringService over a fixed device set, building each feature object on first
 * access and handing it that same set, logger and dispatcher.
 */
package com.galvemex.nativemonitoring.services.monitoring.internal

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.monitoring.MonitoringService
import com.galvemex.nativemonitoring.services.monitoring.selftestinfo.internal.SelfTestInfoFeatureImpl
import com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.internal.TMicSignalStatusFeatureImpl
import kotlinx.coroutines.CoroutineDispatcher

internal class MonitoringServiceImpl(
    monitoringDevices: Set<MonitoringDevice>,
    logger: Logger,
    dispatcher: CoroutineDispatcher,
) : MonitoringService {
    override val monitoringDevices = monitoringDevices

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
     * TMicSignalStatusFeatureImpl; later reads return that instance.
     */
    override val tMicSignalStatus by lazy {
        TMicSignalStatusFeatureImpl(
            this.monitoringDevices,
            logger,
            dispatcher,
        )
    }

    /**
     * Built independently of tMicSignalStatus, so reading one feature never constructs the other.
     */
    override val selfTestInfo by lazy {
        SelfTestInfoFeatureImpl(
            this.monitoringDevices,
            logger,
            dispatcher,
        )
    }
}
