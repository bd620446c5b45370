/*
 * Callback type whose onStateChanged receives both the previous and the current ExceptionLog.
 */
package com.galvemex.mobileapps.application;

public abstract class ExceptionLogServiceObserver {

    public abstract void onStateChanged(ExceptionLog oldState, ExceptionLog newState);
}
