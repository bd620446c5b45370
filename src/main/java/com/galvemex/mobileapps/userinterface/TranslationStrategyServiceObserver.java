package com.galvemex.mobileapps.userinterface;

/**
 * Implemented on the Java side; its onStateChanged is called with the key whose state changed.
 */
public abstract class TranslationStrategyServiceObserver {
    /**
     * Notifies the observer that translation strategy state has changed.
     */
    public abstract void onStateChanged(TranslationStrategyKey key);
}
