@file:JvmName("HealthServiceFactoryKt")

package com.galvemex.mobilesdk.services.factories.health

import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.mobilesdk.common.internal.consents.AnalyticsConsentProviderImpl
import com.galvemex.mobilesdk.common.internal.consents.RequiredConsentProviderImpl
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface

/**
 * Wraps the interface's consent provider together with a required-consent provider built from its
 * context, so the health component can check analytics consent with the SDK's logger.
 */
internal fun RequiredInterface.toAnalyticsConsentProvider(): AnalyticsConsentProvider =
  AnalyticsConsentProviderImpl(
    givenConsentProvider = consentProvider,
    requiredConsentProvider = RequiredConsentProviderImpl(context),
    logger = logger,
  )
