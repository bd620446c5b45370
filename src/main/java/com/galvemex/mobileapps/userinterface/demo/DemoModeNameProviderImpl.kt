/*
 * Supplies the demo mode name by reading the active emulation dataset's name from the service on
 * each access, with no caching.
 */
package com.galvemex.mobileapps.userinterface.demo

import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.userinterface.EmulationDatasetService

class DemoModeNameProviderImpl(private val emulationDatasetService: EmulationDatasetService) : DemoModeNameProvider{
    override val demoModeName: String? get() {
        return emulationDatasetService.getActiveDataset().name
    }
}
