/*
 * Assembles the health service from the paired devices, a connection service, a device connection
 * manager and a HealthCompApi. Default parameter values build any of these the caller leaves out.
 * Kotlin evaluates defaults in declaration order, so the connection manager and analytics logger
 * exist before the HealthCompApi default uses them. With all defaults, one manager instance is
 * shared by the comp API and the service. The connection service default is built with
 * ConnectionUsage.Standard. The trailing extension turns a RequiredInterface into the consent
 * provider the health API needs.
 */
package com.galvemex.mobilesdk.services.factories.health

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.factories.connection.ConnectionServiceFactory
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.internal.HealthAnalyticsLogger
import com.galvemex.mobilesdk.services.health.internal.HealthCompApi
import com.galvemex.mobilesdk.services.health.internal.HealthDeviceConnectionManager
import com.galvemex.mobilesdk.services.health.internal.HealthServiceImpl

import kotlinx.coroutines.CoroutineScope
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.mobilesdk.common.internal.consents.AnalyticsConsentProviderImpl
import com.galvemex.mobilesdk.common.internal.consents.RequiredConsentProviderImpl

internal object HealthServiceFactory {
  /**
   * These are not private, so other code in the module can use the messages, for example to check
   * the logs.
   */
  const val INITIALIZATION_MESSAGE_LEGACY: String = "Initializing Legacy HealthService"
  const val INITIALIZATION_MESSAGE_NATIVE: String = "Initializing Native HealthService"

  /**
   * The defaults refer to earlier parameters. If a caller supplies only
   * healthDeviceConnectionManager, the default healthCompApi is still built with that manager. If
   * a caller supplies its own healthCompApi, the manager given to HealthServiceImpl may not be the
   * one the comp API holds.
   */
  fun create(
    mobileCoreVariant: MobileCoreVariant,
    pairedDevices: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    connectionManager: NativeConnectionManager,
    connectDeviceValidators: List<ConnectDeviceValidator>,
    pairedDeviceStorage: PairedDeviceStorage,
    coroutineScope: CoroutineScope,
    healthDeviceConnectionManager: HealthDeviceConnectionManager = HealthDeviceConnectionManager(),
    healthAnalyticsLogger: HealthAnalyticsLogger =
      HealthAnalyticsLogger(requiredInterface.analyticsLogger),
    healthCompApi: HealthCompApi =
      HealthCompApiFactory.create(
        mobileCoreVariant = mobileCoreVariant,
        pairedDevices = pairedDevices,
        requiredInterface = requiredInterface,
        infoRepository = infoRepository,
        coroutineScope = coroutineScope,
        healthDeviceConnectionManager = healthDeviceConnectionManager,
        analyticsConsentProvider = requiredInterface.toAnalyticsConsentProvider(),
        healthAnalyticsLogger = healthAnalyticsLogger,
      ),
    connectionService: ConnectionService =
      ConnectionServiceFactory.create(
        mobileCoreVariant = mobileCoreVariant,
        pairedDevices = pairedDevices,
        requiredInterface = requiredInterface,
        connectionManager = connectionManager,
        pairedDeviceStorage = pairedDeviceStorage,
        connectDeviceValidators = connectDeviceValidators,
        connectionUsage = ConnectionUsage.Standard,
        coroutineScope = coroutineScope,
      ),
  ): HealthService {
    // The full pairedDevices set goes to the service. With defaults, the same set also reaches the
    // comp API and the connection service.
    val healthService =
      HealthServiceImpl(
        devicesToUse = pairedDevices,
        requiredInterface = requiredInterface,
        connectionService = connectionService,
        deviceConnectionManager = healthDeviceConnectionManager,
        healthCompApi = healthCompApi,
      )

    // Logging happens only after HealthServiceImpl is built, so a constructor that throws produces
    // no message.
    when (mobileCoreVariant) {
      MobileCoreVariant.LEGACY ->
        requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_LEGACY)
      MobileCoreVariant.NATIVE ->
        requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_NATIVE)
    }

    return healthService
  }
}

/**
 * Each call creates a new provider that combines the app's given-consent provider with a
 * required-consent provider built on the context. It is evaluated only when create must build the
 * default healthCompApi.
 */
internal fun RequiredInterface.toAnalyticsConsentProvider(): AnalyticsConsentProvider =
  AnalyticsConsentProviderImpl(
    givenConsentProvider = consentProvider,
    requiredConsentProvider = RequiredConsentProviderImpl(context),
    logger = logger,
  )
