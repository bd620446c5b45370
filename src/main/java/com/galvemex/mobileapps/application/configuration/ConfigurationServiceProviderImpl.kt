/*
 * Chooses between the demo and mobile SDK configuration providers each time a started service is
 * requested. The choice follows the demo-mode flag at that moment.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import kotlinx.coroutines.GlobalScope

class ConfigurationServiceProviderImpl(
    demoService: DemoService,
    private val mSdkConfigServiceProvider: MobileSdkConfigServiceProvider,
    private val demoConfigServiceProvider: DemoConfigServiceProvider
) : ConfigurationServiceProvider {
    /**
     * The demo-mode StateFlow is created once, at construction, in GlobalScope. Later calls read
     * its current value without suspending.
     */
    private val isDemoModeEnabled = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    override suspend fun getStartedService(): StartedConfigurationService {
        // The flag is checked on every call, but a service that was already returned is not
        // swapped if demo mode changes afterwards.
        if (isDemoModeEnabled.value) {
            return demoConfigServiceProvider.getStartedService()
        }

        return mSdkConfigServiceProvider.getStartedService()
    }
}
