/*
 * Wraps one SoundType, marked non-null, in an object, so a reference to the box can be null to
 * mean no sound type.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * Nullable boxed type for {@link SoundType}.
 */
public final class SoundTypeBox {

    public @Nonnull SoundType getUnboxed() {
        return unboxed;
    }

    public SoundTypeBox(@Nonnull SoundType unboxed) {
        this.unboxed = unboxed;
    }

    @Override
    public String toString() {
        return "SoundTypeBox{" +
                "unboxed=" + this.unboxed +
                "}";
    }

    final @Nonnull SoundType unboxed;
}
