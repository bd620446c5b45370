package com.galvemex.mobileapps.userinterface;

/**
 * Identifies which strategy is used via the UI.
 */
public enum TranslationStrategyKey {
    /**
     * Sole key at present, so observers always receive this value.
     */
    PALIO3_STRATEGY30
}
