/*
 * Builds a MonitoringServiceImpl and every object it depends on from one set of paired devices and
 * one mobile core variant. The connection service, the monitoring delegate and the monitoring
 * device are made first, because MonitoringImpl and MonitoringServiceImpl take them as constructor
 * arguments. The variant picks which extension turns the paired devices into a monitoring device
 * and which debug message is logged. The delegate and device are each wrapped once in a
 * WeakReference, and that same reference object is handed to both MonitoringImpl and
 * MonitoringServiceImpl, so both refer to one delegate and one device.
 */
package com.galvemex.mobilesdk.services.factories.monitoring

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.common.internal.extensions.toLegacyMonitoringDeviceWithLegacyMc
import com.galvemex.mobilesdk.services.common.internal.extensions.toLegacyMonitoringDeviceWithNativeMc
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.factories.connection.ConnectionServiceFactory
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringImpl
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.nativemonitoring.services.analytics.AnalyticsService

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal object MonitoringServiceFactory {

    /**
     * Callers supply the same dispatcher, handler and logger for every part, so all pieces built
     * here share them; nothing is cached, and each call returns a new, independent service graph.
     */
    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        pairedDeviceStorage: PairedDeviceStorage,
        dispatcher: CoroutineDispatcher,
        connectDeviceValidators: List<ConnectDeviceValidator>,
        infoDbGlueMonitoring: InfoDbGlueMonitoring,
        monitoringAnalyticsService: AnalyticsService,
        connectionManager: NativeConnectionManager,
    ): MonitoringServiceImpl {

        // The connection service gets ConnectionUsage.Standard and a new CoroutineScope built on
        // the given dispatcher, so its coroutines run on that dispatcher but in a scope created
        // only for this service.
        val connectionService = ConnectionServiceFactory.create(
            mobileCoreVariant,
            pairedDevices,
            requiredInterface,
            connectionManager,
            pairedDeviceStorage,
            connectDeviceValidators,
            ConnectionUsage.Standard,
            CoroutineScope(dispatcher)
        )

        // The delegate is built on the required interface's handler and wrapped immediately, so
        // only the WeakReference leaves this block.
        val monitoringDelegate =
            MonitoringDelegateImpl(
                requiredInterface.handler
            ).let { WeakReference(it) }

        // The when covers both variants: LEGACY builds the device from the handler and logger,
        // while NATIVE needs the connection manager and dispatcher instead.
        val monitoringDevice = when (mobileCoreVariant) {
            MobileCoreVariant.LEGACY -> pairedDevices.toLegacyMonitoringDeviceWithLegacyMc(
                requiredInterface.handler,
                requiredInterface.logger
            )

            MobileCoreVariant.NATIVE -> pairedDevices.toLegacyMonitoringDeviceWithNativeMc(
                connectionManager,
                dispatcher,
                requiredInterface.logger,
            )
        }
            .let { WeakReference(it) }

        val monitoring = MonitoringImpl(
            monitoringDelegateImpl = monitoringDelegate,
            monitoringDevice = monitoringDevice,
            handler = requiredInterface.handler,
            infoDbGlueMonitoring = infoDbGlueMonitoring,
            logger = requiredInterface.logger,
        )

        // The service receives the paired devices as devicesToUse plus the same connection
        // service, delegate reference, device reference and MonitoringImpl built above.
        val monitoringService = MonitoringServiceImpl(
            mobileCoreVariant = mobileCoreVariant,
            devicesToUse = pairedDevices,
            requiredInterface = requiredInterface,
            dispatcher = dispatcher,
            monitoringAnalyticsService = monitoringAnalyticsService,
            monitoringDelegate = monitoringDelegate,
            connectionService = connectionService,
            monitoringDeviceImpl = monitoringDevice,
            monitoring = monitoring,
        )

        // Logging comes after construction, so the message appears only if every constructor above
        // returned without throwing.
        when (mobileCoreVariant) {
            MobileCoreVariant.NATIVE -> requiredInterface.logger.debug(
                TAG,
                INITIALIZATION_MESSAGE_NATIVE
            )

            MobileCoreVariant.LEGACY -> requiredInterface.logger.debug(
                TAG,
                INITIALIZATION_MESSAGE_LEGACY
            )
        }

        return monitoringService
    }

    const val INITIALIZATION_MESSAGE_NATIVE =
        "Initializing MonitoringService with Native MobileCore"
    const val INITIALIZATION_MESSAGE_LEGACY =
        "Initializing MonitoringService with Legacy MobileCore"
}
