package com.galvemex.mobileapps.patientinsights;

/**
 * Lists the known dynamic service states
 */
public enum DynamicServiceStateDto {
    /**
     * Constant order fixes ordinals; append new states rather than insert to keep ordinals stable.
     */
    UNAVAILABLE,
    AVAILABLE,
    ACTIVE,
    NOTIFYING,
    ON_HOLD;
}
