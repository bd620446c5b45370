/*
 * Defines the callback for directionality changes: one onStateChanged call carries the selected
 * sides, the microphone orientation ranges for right, left and binaural, and which actions may
 * run.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

public abstract class DirectionalityServiceObserver {
    public abstract void onStateChanged(
            Sides value,
            ContinuousRange microphoneOrientationRight,
            ContinuousRange microphoneOrientationLeft,
            ContinuousRange microphoneOrientationBinaural,
            CanExecuteActionSideCollection canExecuteAction);
}
