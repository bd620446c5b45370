/*
 * Immutable pair of flags, isAvailable and isSupported, that is compared and hashed by value.
 */
package com.galvemex.mobileapps.application;

public final class CanExecuteState {
    /*package*/ final boolean isAvailable;
    /*package*/ final boolean isSupported;

    public CanExecuteState(
            boolean isAvailable,
            boolean isSupported) {
        this.isAvailable = isAvailable;
        this.isSupported = isSupported;
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of other types return false rather than throwing.
        if (!(obj instanceof CanExecuteState))
            return false;
        CanExecuteState other = (CanExecuteState) obj;
        return this.isAvailable == other.isAvailable
            && this.isSupported == other.isSupported;
    }

    @Override
    public String toString() {
        return "CanExecuteState{" +
                "isAvailable=" + isAvailable +
                "," + "isSupported=" + isSupported +
        "}";
    }

    public boolean getIsAvailable() {
        return this.isAvailable;
    }

    public boolean getIsSupported() {
        return this.isSupported;
    }

    @Override
    public int hashCode() {
        int __result = 17;
        // Each boolean counts as 1 or 0 and is folded in from 17 by 31. For example, isAvailable
        // true and isSupported false give 17*31+1 = 528, then 528*31+0 = 16368.
        __result = 31 * __result + (this.isAvailable ? 1 : 0);
        __result = 31 * __result + (this.isSupported ? 1 : 0);
        return __result;
    }
}
