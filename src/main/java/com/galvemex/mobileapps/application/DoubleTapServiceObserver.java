/*
 * Defines the callback for double-tap state. One onStateChanged call reports a nullable enabled
 * flag, the gesture and sensitivity configuration for each side, and whether gesture changes
 * (left, right, binaural) and sensitivity changes (left, right) can execute.
 */
package com.galvemex.mobileapps.application;

public abstract class DoubleTapServiceObserver {
    public abstract void onStateChanged(
            Boolean enabled,
            DoubleTapConfiguration doubleTapConfigurationLeft,
            DoubleTapConfiguration doubleTapConfigurationRight,
            CanExecuteState canExecuteTapGestureTypeLeft,
            CanExecuteState canExecuteTapGestureTypeRight,
            CanExecuteState canExecuteTapGestureTypeBinaural,
            TapSensitivityConfiguration tapSensitivityConfigurationLeft,
            TapSensitivityConfiguration tapSensitivityConfigurationRight,
            CanExecuteState canExecuteTapSensitivityLeft,
            CanExecuteState canExecuteTapSensitivityRight);
}
