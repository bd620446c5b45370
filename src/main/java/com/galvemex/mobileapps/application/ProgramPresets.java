package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Represents a list of {@code Preset} objects supported by the
 * selected program, together with their {@code PresetCategory}.
 */
public final class ProgramPresets {
    /*package*/ final PresetCategory category;

    /*package*/ final ArrayList<Preset> presets;

    /**
     * The list reference is stored without a copy, so later changes to the caller's list show up
     * here.
     */
    public ProgramPresets(
            PresetCategory category,
            ArrayList<Preset> presets) {
        this.category = category;
        this.presets = presets;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramPresets");
        sb.append("{category=").append(category);
        sb.append(",presets=").append(presets);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Represents the preset category type.
     */
    public PresetCategory getCategory() {
        return category;
    }

    /**
     * Returns the stored list itself, so changes by the caller alter this object.
     */
    public ArrayList<Preset> getPresets() {
        return presets;
    }
}
