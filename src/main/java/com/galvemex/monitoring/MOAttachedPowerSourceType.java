package com.galvemex.monitoring;

/**
 * Types of power source that can be attached.
 */
public enum MOAttachedPowerSourceType {
    /**
     * The power source is rechargeable.
     */
    RECHARGEABLE,

    /**
     * The power source is not rechargeable.
     */
    NON_RECHARGEABLE,

    /**
     * The power source is a fitting device.
     */
    FITTING_DEVICE

}
