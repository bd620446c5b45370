/*
 * Holds one FactoryPresetType in a final field fixed at construction. getUnboxed returns that
 * value, and toString prints it inside the class name.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Box class for FactoryPresetType */
public final class FactoryPresetTypeBox {
    /*package*/ final FactoryPresetType unboxed;

    public FactoryPresetTypeBox(
            @NonNull FactoryPresetType unboxed) {
        this.unboxed = unboxed;
    }

    @Override
    public String toString() {
        return "FactoryPresetTypeBox{" +
                "unboxed=" + unboxed +
        "}";
    }

    @NonNull
    public FactoryPresetType getUnboxed() {
        return this.unboxed;
    }


}
