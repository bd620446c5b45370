package com.galvemex.mobileapps.application;

/**
 * Defines an interface for receiving notifications about the wind noise canceller
 * data and state.
 */
public abstract class WindNoiseCancellerServiceObserver {
    /**
     * Called on initialization and for each change of wind noise canceller data and
     * state.
     *
     * @param currentValue Represents the current wind noise canceller state.
     * Specifies whether the wind noise canceller is enabled (<c>true</c>) or
     * disabled (<c>false</c>).
     * @param enableState Determines the {@link CanExecuteState} of the {@link
     *  com.galvemex.mobileapps.application.WindNoiseCancellerService#setEnabledAsync}
     *  method.
     * @param resetState Determines the {@link CanExecuteState} of the {@link
     *  com.galvemex.mobileapps.application.WindNoiseCancellerService#resetAsync} method.
     */
    public abstract void onStateChanged(Boolean currentValue, CanExecuteState enableState, CanExecuteState resetState
    );
}
