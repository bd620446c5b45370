/*
 * Supplies the demo configuration service by mapping demo mode info into DemoConfigService.State
 * through a state holder built once per provider.
 */
package com.galvemex.mobileapps.application.demo.configuration

import com.galvemex.mobileapps.application.configuration.ConfigurationServiceProvider
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder

class DemoConfigServiceProvider(
    stateHolderFactory: DemoModeStateHolder.Factory,
) : ConfigurationServiceProvider {

    private val stateHolder: DemoModeStateHolder<DemoConfigService.State> = stateHolderFactory.build { demoModeInfo ->
        DemoConfigService.State(demoModeInfo)
    }

    override suspend fun getStartedService(): DemoConfigService {
        // Each call builds a new DemoConfigService from whatever state the holder returns at that
        // moment.
        val state = stateHolder.getCurrentState()
        return DemoConfigService(state)
    }

}
