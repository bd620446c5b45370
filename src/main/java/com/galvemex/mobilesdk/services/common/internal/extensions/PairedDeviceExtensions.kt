/*
 * Converts a set of paired devices into monitoring devices. The native-monitoring variants produce
 * one wrapper per context id, built from either the legacy or the native device handle. The legacy
 * variants build a single device that covers the whole set.
 */
package com.galvemex.mobilesdk.services.common.internal.extensions

import android.os.Handler
import com.galvemex.mobilesdk.common.internal.toLeftAndRightPair
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.MonitoringInfoAccessRepositoryImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.MonitoringLoggerImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.NativeMonitoringDeviceWithLegacyMc
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.NativeMonitoringDeviceWithNativeMc
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.monitoring.internal.devices.LegacyMonitoringDeviceWithLegacyMc
import com.galvemex.mobilesdk.services.monitoring.internal.devices.LegacyMonitoringDeviceWithNativeMc
import com.galvemex.nativemonitoring.device.MonitoringDevice
import kotlinx.coroutines.CoroutineDispatcher

/**
 * `associate` keys by contextId, so devices sharing a contextId collapse to the last one seen.
 * Entries whose mcDevice is null are dropped. For example, three devices where two share a context
 * id and one lacks mcDevice yield at most one wrapper.
 */
internal fun Set<PairedDevice>.toNativeMonitoringDevicesWithLegacyMc(dispatcher: CoroutineDispatcher,
                                                                     infoAccessRepository: MonitoringInfoAccessRepositoryImpl,
                                                                     logger: MonitoringLoggerImpl):
        Set<MonitoringDevice> =
        associate { it.contextId to it.mcDevice }.map { (contextId, mcDevice) ->
            mcDevice?.let {
                NativeMonitoringDeviceWithLegacyMc(
                        dispatcher = dispatcher,
                        device = it,
                        observableContextId = contextId,
                        infoAccessRepository = infoAccessRepository,
                        logger = logger)
            }
        }.filterNotNull().toSet()

/**
 * This mirrors the function above but reads nativeDevice; the lambda's `mcDevice` name holds the
 * native device here.
 */
internal fun Set<PairedDevice>.toNativeMonitoringDevicesWithNativeMc(dispatcher: CoroutineDispatcher,
                                                                     logger: MonitoringLoggerImpl):
        Set<MonitoringDevice> =
        associate { it.contextId to it.nativeDevice }.map { (contextId, mcDevice) ->
            mcDevice?.let {
                NativeMonitoringDeviceWithNativeMc(
                        device = it,
                        logger = logger,
                        dispatcher = dispatcher,
                        observableContextId = contextId)
            }
        }.filterNotNull().toSet()

// Convert to legacy MonitoringDevice
internal fun Set<PairedDevice>.toLegacyMonitoringDeviceWithNativeMc(connectionManager: NativeConnectionManager, dispatcher: CoroutineDispatcher, logger: Logger): com.galvemex.monitoring.monitoringDevice.MonitoringDevice {
    // Devices without a native handle are silently excluded, so the result can wrap an empty set.
    val nativeTypeDevices = mapNotNull { it.nativeDevice }.toSet()
    return LegacyMonitoringDeviceWithNativeMc(devices = nativeTypeDevices, connectionManager = connectionManager, coroutineDispatcher = dispatcher, logger = logger)
}

// Convert to legacy MonitoringDevice
internal fun Set<PairedDevice>.toLegacyMonitoringDeviceWithLegacyMc(handler: Handler, logger: Logger): com.galvemex.monitoring.monitoringDevice.MonitoringDevice {
    // The set is split into left and right sides; a missing side, or a side with no mcDevice, is
    // passed as null.
    val (left, right) = this.toLeftAndRightPair()
    return LegacyMonitoringDeviceWithLegacyMc(pairedDeviceLeft = left?.mcDevice, pairedDeviceRight = right?.mcDevice, handler = handler, logger = logger)
}
