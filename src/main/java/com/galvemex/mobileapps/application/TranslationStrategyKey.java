/*
 * The two TranslationStrategyKey values passed to TranslationStrategyServiceObserver.
 */
package com.galvemex.mobileapps.application;

public enum TranslationStrategyKey {
    PALIO3_STRATEGY30,
    PALIO3_STRATEGY30_SKY,
}
