/*
 * Creates DiscoveredDeviceViewModel instances that all share the one TranslationManager given at
 * construction, so callers supply only each device's info.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;

public final class DiscoveredDeviceViewModelFactory {

    // Private

    private TranslationManager translationManager;

    // Constructors

    public DiscoveredDeviceViewModelFactory(TranslationManager translationManager) {
        this.translationManager = translationManager;
    }

    // Methods

    public DiscoveredDeviceViewModel createDiscoveredDeviceViewModel(FittingDevicesInfo device) {
        // Each call builds a new instance with nothing cached, so passing the same device twice
        // yields two distinct view models.
        return new DiscoveredDeviceViewModel(device, translationManager);
    }
}
