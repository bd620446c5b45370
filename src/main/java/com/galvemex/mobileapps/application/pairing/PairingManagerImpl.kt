/*
 * Sends paired-device queries to either the demo or the SDK pairing manager, choosing by the
 * demo-mode flag on each call.
 */
package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.demo.pairing.DemoPairingManager
import com.galvemex.mobilesdk.common.SMException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

class PairingManagerImpl(
    demoService: DemoService,
    private val mobileSdkPairingManager: MobileSdkPairingManager,
    private val demoPairingManager: DemoPairingManager,
) : PairingManager {

    /**
     * Created once per instance in GlobalScope, so it is not tied to any caller's lifetime.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    @Throws(SMException::class)
    override suspend fun getPairedDevices(): Set<DeviceKey> =
        if (isDemoModeEnabled.value) {
            demoPairingManager.getPairedDevices()
        } else {
            mobileSdkPairingManager.getPairedDevices()
        }
}
