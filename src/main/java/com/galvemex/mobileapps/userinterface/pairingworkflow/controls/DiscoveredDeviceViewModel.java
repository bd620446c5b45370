/*
 * Pairs one discovered device's FittingDevicesInfo with a TranslationManager and exposes both
 * through getters.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;

public final class DiscoveredDeviceViewModel {

    // Fields

    private FittingDevicesInfo fittingDevicesInfo;
    private TranslationManager translationManager;

    // Constructors

    public DiscoveredDeviceViewModel(FittingDevicesInfo fittingDevicesInfo, TranslationManager translationManager) {
        // Both references are stored as given, without null checks, so the getters return exactly
        // what the caller passed, null included.
        this.fittingDevicesInfo = fittingDevicesInfo;
        this.translationManager = translationManager;
    }

    // Properties

    public FittingDevicesInfo getFittingDevicesInfo() {
        return fittingDevicesInfo;
    }

    public TranslationManager getTranslationManager() {
        return translationManager;
    }

    // Methods

    public void onSelectedButtonClicked() {

    }
}
