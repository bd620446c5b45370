package com.galvemex.mobileapps.application;

/**
 * Observer which receives state changes of the OtcDeviceConfigService.
 */
public abstract class OtcDeviceConfigServiceObserver {
    /**
     * Reports whether the factory state can currently be disabled.
     */
    public abstract void onStateChanged(CanExecuteState canDisableFactoryState);
}
