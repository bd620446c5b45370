package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * An immutable preset object containing a value for each channel in the preset.
 */
public final class Preset {
    /** The type of preset.*/
    final PresetType type;
    /** Values for each channel. */
    final ArrayList<Byte> values;

    /**
     * Stores the list by reference, so immutability depends on callers not changing it.
     */
    public Preset(
        PresetType type,
        ArrayList<Byte> values)
    {
        this.type = type;
        this.values = values;
    }

    @Override
    public String toString() {
        return "Preset{" +
                "type=" + type +
                ",values=" + values +
                '}';
    }

    public PresetType getType() {
        return type;
    }

    /**
     * Values for each channel.
     */
    public ArrayList<Byte> getValues() {
        return values;
    }
}
