/*
 * Picks the demo provider or the mobile SDK provider each time a started remote control service is
 * requested, based on the demo mode flag at that moment.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

class RemoteControlServiceProviderImpl(
    demoService: DemoService,
    private val mSdkRemoteControlServiceProvider: MobileSdkRemoteControlServiceProvider,
    private val demoRemoteControlServiceProvider: DemoRemoteControlServiceProvider,
) : RemoteControlServiceProvider {

    @OptIn(DelicateCoroutinesApi::class)
    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    /**
     * Only the current value is read, so toggling demo mode affects later calls, and a service
     * already returned keeps the backend it came from.
     */
    override suspend fun getStartedService(): StartedRemoteControlService = if (isDemoModeEnabled.value) {
        demoRemoteControlServiceProvider.getStartedService()
    } else {
        mSdkRemoteControlServiceProvider.getStartedService()
    }
}
