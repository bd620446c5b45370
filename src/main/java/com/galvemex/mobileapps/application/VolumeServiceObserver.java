/*
 * Callback that receives the per-side state, three DiscreteVolumeRange values, per-side flags for
 * setting the step, and a flag for syncing to the lowest step.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

public abstract class VolumeServiceObserver {

    public abstract void onStateChanged(Sides state, DiscreteVolumeRange stepSizeConverterNativeRange, DiscreteVolumeRange stepSizeConverterSuvabRange, DiscreteVolumeRange stepSizeConverterObjectRange, CanExecuteActionSideCollection setStepCanExecuteCollection, CanExecuteState syncToLowestStepCanExecute);
}
