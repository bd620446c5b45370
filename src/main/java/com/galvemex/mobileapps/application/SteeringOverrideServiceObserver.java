/*
 * Callback that receives the per-side state, the updated SteeringOverrideConfiguration and a
 * CanExecuteState.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

public abstract class SteeringOverrideServiceObserver {

    public abstract void onStateChanged(Sides state, SteeringOverrideConfiguration updatedConfiguration, CanExecuteState canExecute);
}
