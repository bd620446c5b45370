/*
 * Callback that receives the current left and right HIStateCapture and a
 * CanExecuteActionSideCollection for capturing.
 */
package com.galvemex.mobileapps.application;

public abstract class HIDataCaptureServiceObserver {

    public abstract void onStateChanged(HIStateCapture currentLeftState, HIStateCapture currentRightState, CanExecuteActionSideCollection canExecuteCaptureHIState);
}
