/*
 * Callback that receives the demo flag together with whether setting it can currently execute.
 */
package com.galvemex.mobileapps.application;

/**
 * Observer of DemoService: demo mode on or off and whether it can be switched.
 */
public abstract class DemoServiceObserver {
    public abstract void onStateChanged(boolean isDemoEnabled, SetEnabledCanExecute setIsDemoEnabledCanExecute);
}
