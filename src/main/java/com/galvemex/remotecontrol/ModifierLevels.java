/*
 * Wraps a map from Modifiers to Level. The map is stored by reference, so changes made through
 * getData or through the caller's map show here.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.HashMap;

/** Container class for Modifiers mapped to Level classes. */
public final class ModifierLevels {
    @NonNull
    final HashMap<Modifiers, Level> data;

    public ModifierLevels(
            @NonNull HashMap<Modifiers, Level> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ModifierLevels{" +
                "data=" + data +
        "}";
    }

    @NonNull
    public HashMap<Modifiers, Level> getData() {
        return this.data;
    }


}
