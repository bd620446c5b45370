package com.galvemex.remotecontrol;

/**
 * Reports deletability in the preset's current state, separate from the canBeDeleted capability
 * flag on Preset.
 */
public enum PresetDeleteStatus {
    /**
     * Preset is deletable.
     */
    DELETABLE,
    /**
     * Preset is a {@link Preset::PresetType.FACTORY_PRESET} preset which is currently fitted in the hearing device set.
     */
    PRESET_IS_FITTED
}
