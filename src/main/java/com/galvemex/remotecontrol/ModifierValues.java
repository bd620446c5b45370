/*
 * Wraps a map from Modifiers to double values and compares by content, so two instances with equal
 * maps are equal and have the same hash code.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.HashMap;

/** The container for associating a Modifiers type to a value. */
public final class ModifierValues {
    @NonNull
    final HashMap<Modifiers, Double> data;

    public ModifierValues(
            @NonNull HashMap<Modifiers, Double> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ModifierValues)) {
            return false;
        }
        ModifierValues o = (ModifierValues) other;
        // HashMap equality ignores insertion order and compares each key's Double value, so maps
        // filled in different orders with the same entries match.
        return this.data.equals(o.data);
    }

    @Override
    public int hashCode() {
        int __result = 17;
        __result = 31 * __result + this.data.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "ModifierValues{" +
                "data=" + data +
        "}";
    }

    @NonNull
    public HashMap<Modifiers, Double> getData() {
        return this.data;
    }


}
