/*
 * Callback that delivers a TranslationStrategyKey when the state changes.
 */
package com.galvemex.mobileapps.application;

public abstract class TranslationStrategyServiceObserver {

    public abstract void onStateChanged(TranslationStrategyKey translationStrategyKey);
}
