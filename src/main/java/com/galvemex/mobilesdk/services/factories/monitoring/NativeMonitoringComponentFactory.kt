/*
 * Assembles a NativeMonitoringComponent by adapting services from RequiredInterface and
 * SharedPreferences into the logger, analytics logger, consent provider and key-value storage that
 * MonitoringComponent expects. The paired devices are converted into a set of MonitoringDevice,
 * with the conversion chosen by the mobile core variant. The same logger and dispatcher go to both
 * the device conversion and the MonitoringComponent, and the resulting device set is given to both
 * the returned wrapper and the component inside it.
 */
package com.galvemex.mobilesdk.services.factories.monitoring

import android.content.SharedPreferences

import com.galvemex.mobilesdk.common.internal.consents.AnalyticsConsentProviderImpl
import com.galvemex.mobilesdk.common.internal.consents.RequiredConsentProviderImpl
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.MonitoringAnalyticsLoggerImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.MonitoringInfoAccessRepositoryImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.MonitoringKeyValueStorageImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.MonitoringLoggerImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.NativeMonitoringComponent
import com.galvemex.mobilesdk.services.common.internal.extensions.toNativeMonitoringDevicesWithLegacyMc
import com.galvemex.mobilesdk.services.common.internal.extensions.toNativeMonitoringDevicesWithNativeMc
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.nativemonitoring.MonitoringComponent
import com.galvemex.nativemonitoring.device.MonitoringDevice

import kotlinx.coroutines.CoroutineDispatcher

internal object NativeMonitoringComponentFactory {
    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        dispatcher: CoroutineDispatcher,
        requiredInterface: RequiredInterface,
        sharedPreferences: SharedPreferences,
        infoRepositoryForwardCompatibility: InfoRepositoryForwardCompatibilityDecorator,
    ): NativeMonitoringComponent {
        // One logger adapter is created and reused by the device conversion and by
        // MonitoringComponent, so all monitoring log output flows through the required interface's
        // logger.
        val nativeMonitoringLogger = MonitoringLoggerImpl(
            logger = requiredInterface.logger,
        )

        val compMonitoringAnalyticsLogger = MonitoringAnalyticsLoggerImpl(
            analyticsLogger = requiredInterface.analyticsLogger,
        )

        // The info repository is wrapped twice, first by InfoRepositoryWrapper and then by this
        // adapter; only the LEGACY device conversion below uses it.
        val compMonitoringInfoAccessRepository = MonitoringInfoAccessRepositoryImpl(
            dispatcher = dispatcher,
            infoAccessPoint = InfoRepositoryWrapper(infoRepositoryForwardCompatibility),
        )

        val requiredConsentProvider = RequiredConsentProviderImpl(requiredInterface.context)

        // Analytics consent combines the consent the host app reports with the consent the context
        // says is required, logging through the host logger.
        val monitoringConsentProvider = AnalyticsConsentProviderImpl(
            givenConsentProvider = requiredInterface.consentProvider,
            requiredConsentProvider = requiredConsentProvider,
            logger = requiredInterface.logger,
        )

        // The explicit Set<MonitoringDevice> type makes both branches produce the type
        // MonitoringComponent takes; NATIVE needs only dispatcher and logger, LEGACY also reads
        // the info access repository.
        val monitoringDevices: Set<MonitoringDevice> = when (mobileCoreVariant) {
            MobileCoreVariant.NATIVE -> {
                pairedDevices.toNativeMonitoringDevicesWithNativeMc(
                    dispatcher = dispatcher,
                    logger = nativeMonitoringLogger,
                )
            }

            MobileCoreVariant.LEGACY -> {
                pairedDevices.toNativeMonitoringDevicesWithLegacyMc(
                    dispatcher = dispatcher,
                    infoAccessRepository = compMonitoringInfoAccessRepository,
                    logger = nativeMonitoringLogger,
                )
            }
        }

        // Key-value storage is backed by the given SharedPreferences, so stored monitoring values
        // last as long as that preferences file.
        val monitoringKeyValueStorage = MonitoringKeyValueStorageImpl(
            sharedPreferences = sharedPreferences,
        )

        // The same device set is stored in the wrapper and passed to MonitoringComponent, so both
        // hold the identical set instance.
        return NativeMonitoringComponent(
            monitoringDevices,
            MonitoringComponent(
                devices = monitoringDevices,
                logger = nativeMonitoringLogger,
                analyticsLogger = compMonitoringAnalyticsLogger,
                analyticsConsentProvider = monitoringConsentProvider,
                keyValueStorage = monitoringKeyValueStorage,
                dispatcher = dispatcher,
            ),
        )
    }
}
