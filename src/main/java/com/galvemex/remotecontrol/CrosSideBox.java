/*
 * Wraps a single CrosSide value in a holder that never changes after construction, exposing it
 * through getUnboxed and printing it inside toString.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class CrosSideBox {
    /*package*/ final CrosSide unboxed;

    public CrosSideBox(
            @NonNull CrosSide unboxed) {
        this.unboxed = unboxed;
    }

    @Override
    public String toString() {
        return "CrosSideBox{" +
                "unboxed=" + unboxed +
        "}";
    }

    @NonNull
    public CrosSide getUnboxed() {
        return this.unboxed;
    }


}
