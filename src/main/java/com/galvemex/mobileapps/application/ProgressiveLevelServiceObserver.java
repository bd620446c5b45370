package com.galvemex.mobileapps.application;

/**
 * Provides functionality to have a wide range sound control using a progressive level control.
 * 
 */
public abstract class ProgressiveLevelServiceObserver {
    /** Is called every time the level is changed. */
    public abstract void onStateChanged(DiscreteRange leftRange, DiscreteRange rightRange, Boolean isSingleInstrument, Boolean canSet, CanExecuteState canIncrease, CanExecuteState canDecrease, CanExecuteState onApplying, CanExecuteState onIncreasing);
}
