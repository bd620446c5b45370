/*
 * Starts the mobile SDK configuration service and wraps it in MobileSdkConfigurationService. The
 * wrapper adapts it to StartedConfigurationService, using the logger, sequential dispatch queue
 * factory and analytics dispatcher held here.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.application.util.getStartedMobileSdkService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory

class MobileSdkConfigServiceProvider(
    private val platformLogger: PlatformLogger,
    private val sequentialDispatchQueueFactory: SequentialDispatchQueueFactory,
    private val analyticsDispatcher: AnalyticsDispatcher
) : ConfigurationServiceProvider {
    override suspend fun getStartedService(): StartedConfigurationService {
        // getStartedMobileSdkService passes the paired devices to this lambda, which requests a
        // configuration service for them. Every call builds a new wrapper around the result.
        return getStartedMobileSdkService { pairedDevices ->
            getConfigurationService(pairedDevices)
        }.let { configurationService ->
            MobileSdkConfigurationService(configurationService, platformLogger, sequentialDispatchQueueFactory, analyticsDispatcher)
        }
    }
}
