/*
 * Callback contract for mic attenuation state: boxed flags for enabled, available and
 * vendor-allowed, plus which enable and change actions can run.
 */
package com.galvemex.mobileapps.application;

public abstract class MicAttenuationServiceObserver {
    public abstract void onStateChanged(Boolean isEnabled,
                                        Boolean isAvailable,
                                        Boolean isVendorAllowed,
                                        CanExecuteActionSideCollection canExecuteEnable,
                                        CanExecuteState canChange);
}
