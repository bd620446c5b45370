/*
 * Builds the ConfigurationService for the chosen mobile core variant by wiring a connection
 * service, a monitoring delegate and a monitoring device into ConfigurationServiceImpl. The
 * variant picks both the connection service type, through ConnectionServiceFactory, and which
 * extension converts the paired devices into a monitoring device. The delegate is created once,
 * and its weak reference is handed to both ConfigurationServiceImpl and the ConfiguringImpl it
 * holds, so the two share one delegate instance. A debug line naming the variant is logged only
 * after every object has been built.
 */
package com.galvemex.mobilesdk.services.factories.configuration

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.common.internal.extensions.toLegacyMonitoringDeviceWithLegacyMc
import com.galvemex.mobilesdk.services.common.internal.extensions.toLegacyMonitoringDeviceWithNativeMc
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.internal.ConfigurationServiceImpl
import com.galvemex.mobilesdk.services.configuration.internal.ConfiguringImpl
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.factories.connection.ConnectionServiceFactory
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.nativemonitoring.services.configuration.ConfigurationService as ConfigurationServiceNative

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal object ConfigurationServiceFactory {
    /**
     * Debug messages that create logs once the service is built, one fixed text per variant.
     */
    const val INITIALIZATION_MESSAGE_NATIVE =
        "Initializing Configuration with Native MobileCore"
    const val INITIALIZATION_MESSAGE_LEGACY =
        "Initializing Configuration with Legacy MobileCore"

    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        pairedDeviceStorage: PairedDeviceStorage,
        connectDeviceValidators: List<ConnectDeviceValidator>,
        monitoringConfigurationService: ConfigurationServiceNative,
        dispatcher: CoroutineDispatcher,
        infoDbGlueMonitoring: InfoDbGlueMonitoring,
        connectionManager: NativeConnectionManager,
    ): ConfigurationService {
        // Connection usage is fixed to Standard here. A fresh CoroutineScope is created from the
        // dispatcher on each call, but only the NATIVE connection service uses it, while LEGACY
        // uses the paired device storage and validators instead.
        val connectionService = ConnectionServiceFactory.create(
            mobileCoreVariant = mobileCoreVariant,
            pairedDevices = pairedDevices,
            requiredInterface = requiredInterface,
            connectionManager = connectionManager,
            pairedDeviceStorage = pairedDeviceStorage,
            connectDeviceValidators = connectDeviceValidators,
            connectionUsage = ConnectionUsage.Standard,
            coroutineScope = CoroutineScope(dispatcher)
        )

        // One WeakReference wraps the delegate, which is built with the required interface's
        // handler, and this same reference object is passed to both ConfigurationServiceImpl and
        // ConfiguringImpl below, so both read the same delegate.
        val monitoringDelegate = WeakReference(MonitoringDelegateImpl(requiredInterface.handler))
        // NATIVE converts the paired devices using the native connection manager and the
        // dispatcher, while LEGACY uses the handler instead; both pass the required interface's
        // logger.
        val monitoringDevice = when (mobileCoreVariant) {
            MobileCoreVariant.NATIVE -> pairedDevices.toLegacyMonitoringDeviceWithNativeMc(
                connectionManager = connectionManager,
                dispatcher = dispatcher,
                logger = requiredInterface.logger,
            )
            MobileCoreVariant.LEGACY -> pairedDevices.toLegacyMonitoringDeviceWithLegacyMc(
                requiredInterface.handler,
                requiredInterface.logger
            )
        }
        // Only ConfiguringImpl receives the monitoring device, wrapped weakly under the name
        // fineTuningServiceContainer.
        val fineTuningServiceContainer = WeakReference(monitoringDevice)
        val configurationService = ConfigurationServiceImpl(
            devicesToUse = pairedDevices,
            requiredInterface = requiredInterface,
            dispatcher = dispatcher,
            monitoringConfigurationService = monitoringConfigurationService,
            monitoringDelegate = monitoringDelegate,
            connectionService = connectionService,
            configuring = ConfiguringImpl(
                monitoringDelegateImpl = monitoringDelegate,
                monitoringDevice = fineTuningServiceContainer,
                handler = requiredInterface.handler,
                infoDbGlueMonitoring = infoDbGlueMonitoring,
                logger = requiredInterface.logger
            )
        )

        // This runs after construction, so if a constructor above throws, no initialization
        // message is logged.
        when (mobileCoreVariant) {
            MobileCoreVariant.NATIVE ->
                requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_NATIVE)

            MobileCoreVariant.LEGACY ->
                requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_LEGACY)
        }

        return configurationService
    }
}
