/*
 * Callback receiving the full persistent volume state: the current step per side, the value, step
 * and lowest-step ranges, and whether set, increase and decrease can run.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

public abstract class PersistentVolumeServiceObserver {
    public abstract void onStateChanged(Sides currentStep,
                                        DiscreteRange valueRange,
                                        DiscreteRange stepRange,
                                        DiscreteRange lowestStepRange,
                                        CanExecuteActionSideCollection canExecuteSet,
                                        CanExecuteState canExecuteIncrease,
                                        CanExecuteState canExecuteDecrease);
}
