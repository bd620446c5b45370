/*
 * Callback carrying the available sides, the allowed ambient balance range and whether a step can
 * be set.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Observer of AmbientBalanceService.
 */
public abstract class AmbientBalanceServiceObserver {
    public abstract void onStateChanged(Sides availableSides, DiscreteRange ambientBalanceDiscreteRange, CanExecuteState setStepCanExecute);
}
