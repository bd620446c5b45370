package com.galvemex.mobileapps.patientinsights;

/**
 * Used to specify supported adjustments and also adjustment availability in UI sets. An adjustment
 * control here refers to a group of one or several hearing device attributes.
 */
public enum EndUserAdjustmentControlDto {
    /**
     * An empty adjustment
     */
    NONE,
    /**
     * Volume control.
     */
    VOLUME,
    /**
     * Tinnitus control.
     */
    TINNITUS,
    /**
     * Ambient balance control.
     */
    AMBIENT_BALANCE,
    /**
     * CROS balance control.
     */
    CROS_BALANCE,
    /**
     * Progressive volume control.
     */
    PROGRESSIVE_LEVEL;
}
