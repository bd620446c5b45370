package com.galvemex.mobileapps.application;

/** Includes all possible roger status values. */
public enum RogerStatus {
    /**
     * Constant order fixes the ordinals.
     */
    NOT_AVAILABLE,
    AVAILABLE,
    ACTIVE
}
