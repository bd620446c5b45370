package com.galvemex.remotecontrol;

/**
 * The supported preset types.
 */
public enum PresetType {
    /**
     * Fitted presets.
     */
    FITTED_PRESET,
    /**
     * Read-only presets as saved by the fitting software.
     */
    FACTORY_PRESET,
    /**
     * Custom presets allow adaptation of individual program parameters.
     */
    CUSTOM_PRESET
}
