/*
 * Turns paired devices into health devices in the form the chosen core variant needs, then wraps
 * them in a HealthCompApiImpl. The context and handler come from the RequiredInterface, and the
 * repository, analytics logger and consent provider are passed through. Both branches build the
 * same class with the same arguments except for the device list. The native conversion also
 * receives the coroutine scope, while the legacy one does not. Both branches share one
 * configuration helper, so the encryption setting cannot differ between variants.
 */
package com.galvemex.mobilesdk.services.factories.health

import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.component.HealthComponentConfiguration
import com.galvemex.mobile.sdk.BuildConfig
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.health.internal.HealthAnalyticsLogger
import com.galvemex.mobilesdk.services.health.internal.HealthCompApi
import com.galvemex.mobilesdk.services.health.internal.HealthCompApiImpl
import com.galvemex.mobilesdk.services.health.internal.HealthDeviceConnectionManager
import com.galvemex.mobilesdk.services.health.internal.toLegacyHealthDevices
import com.galvemex.mobilesdk.services.health.internal.toNativeHealthDevices

import kotlinx.coroutines.CoroutineScope

/**
 * Factory for [HealthCompApi]
 *
 */
internal object HealthCompApiFactory {

  fun create(
    mobileCoreVariant: MobileCoreVariant,
    pairedDevices: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    coroutineScope: CoroutineScope,
    healthDeviceConnectionManager: HealthDeviceConnectionManager,
    analyticsConsentProvider: AnalyticsConsentProvider,
    healthAnalyticsLogger: HealthAnalyticsLogger,
  ): HealthCompApi {
    // The when is used as an expression. Each variant needs a branch that returns a HealthCompApi.
    return when (mobileCoreVariant) {
      MobileCoreVariant.NATIVE -> {
        // Only the native conversion is given the coroutine scope. In the legacy branch the
        // coroutineScope parameter goes unused.
        val healthDevices =
          pairedDevices.toNativeHealthDevices(
            healthDeviceConnectionManager = healthDeviceConnectionManager,
            coroutineScope = coroutineScope,
          )

        HealthCompApiImpl(
          context = requiredInterface.context,
          handler = requiredInterface.handler,
          infoRepository = infoRepository,
          analyticsLogger = healthAnalyticsLogger,
          analyticsConsentProvider = analyticsConsentProvider,
          healthDevices = healthDevices,
          healthComponentConfiguration = getHealthComponentConfiguration(),
        )
      }

      // The legacy conversion gets only the connection manager. Apart from the device list, the
      // arguments match the native branch, so changes to one branch usually need mirroring in the
      // other.
      MobileCoreVariant.LEGACY ->
        HealthCompApiImpl(
          context = requiredInterface.context,
          handler = requiredInterface.handler,
          infoRepository = infoRepository,
          analyticsLogger = healthAnalyticsLogger,
          analyticsConsentProvider = analyticsConsentProvider,
          healthDevices =
            pairedDevices.toLegacyHealthDevices(
              healthDeviceConnectionManager = healthDeviceConnectionManager
            ),
          healthComponentConfiguration = getHealthComponentConfiguration(),
        )
    }
  }

  /**
   * Builds a new configuration object on every call rather than sharing one instance.
   */
  private fun getHealthComponentConfiguration(): HealthComponentConfiguration {
    return HealthComponentConfiguration().apply {
      // Encryption comes from the build-time BuildConfig flag. Every instance from one build gets
      // the same setting, and there is no way to change it at runtime through this factory.
      setEnableEncryption(BuildConfig.ENCRYPT_HEALTH_DB)
    }
  }
}
