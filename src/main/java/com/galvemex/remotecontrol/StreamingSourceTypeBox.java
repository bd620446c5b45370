/*
 * Wraps a StreamingSourceType, marked non-null, so that StreamingSourceInfo can hold a nullable
 * reference to it, where null means no source type is given.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * Nullable boxed type for {@link StreamingSourceType}.
 */
public final class StreamingSourceTypeBox {

    public @Nonnull StreamingSourceType getUnboxed() {
        return unboxed;
    }

    public StreamingSourceTypeBox(@Nonnull StreamingSourceType unboxed) {
        this.unboxed = unboxed;
    }

    @Override
    public String toString() {
        return "StreamingSourceTypeBox{" +
                "unboxed=" + this.unboxed +
                "}";
    }

    final @Nonnull StreamingSourceType unboxed;
}
