/*
 * Holds one DeviceModelState in a final field fixed by the constructor, which getUnboxed returns.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class DeviceModelStateBox {
    /*package*/ final DeviceModelState unboxed;

    public DeviceModelStateBox(
            @NonNull DeviceModelState unboxed) {
        this.unboxed = unboxed;
    }

    @Override
    public String toString() {
        return "DeviceModelStateBox{" +
                "unboxed=" + unboxed +
        "}";
    }

    @NonNull
    public DeviceModelState getUnboxed() {
        return this.unboxed;
    }


}
