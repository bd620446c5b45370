package com.galvemex.mobileapps.patientinsights;

/**
 * Lists the known automat types
 */
public enum AutomatTypeDto {
    /**
     * Constant order fixes ordinal values; reordering changes ordinal-based comparisons or
     * storage.
     */
    MAIN_AUTOMAT,
    MEDIA_SENSE_OS;
}
