package com.galvemex.remotecontrol;

/** List of the currently available factory presets which can be applied. */
public enum FactoryPresetType {
    /**
     * Enum order defines ordinal values; append new presets rather than inserting them to keep
     * ordinals stable.
     */
    RESTAURANT,
    MUSIC,
    TV,
    DNN_NOISE_REDUCTION;


}
