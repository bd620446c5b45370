/*
 * Callback that receives the per-side state, three DiscreteRange values and per-side can-execute
 * flags for setting the step.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

public abstract class TinnitusNoiserServiceObserver {

    public abstract void onStateChanged(Sides state, DiscreteRange inputRange, DiscreteRange outputRange, DiscreteRange stepSizeRange, CanExecuteActionSideCollection setStepCanExecuteCollection);
}
