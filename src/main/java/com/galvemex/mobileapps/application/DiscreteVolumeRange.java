/*
 * Holds an immutable volume setting: current and nominal steps, the offset limits the fitting may
 * move by, and a map from integer values to display entries. equals and hashCode cover all five
 * fields, so two ranges match only when their maps hold equal entries. The map is stored and
 * returned by reference, so changes made to it through getAdjustableRange alter this object's
 * equality and hash.
 */
package com.galvemex.mobileapps.application;

import java.util.HashMap;

public final class DiscreteVolumeRange {
    /** Value the user gets on moveTo(Down). */
    final int current;
    /** Starting value of a fitting. */
    final int nominal;
    /** Minimum offset the fitting can be adjusted by. */
    final int offsetRangeMin;
    /** Maximum offset the fitting can be adjusted by. */
    final int offsetRangeMax;
    /** Values connected with their user-friendly names. */
    final HashMap<Integer, VolumeFullRangeValue> adjustableRange;

    public DiscreteVolumeRange(
            int current,
            int nominal,
            int offsetRangeMin,
            int offsetRangeMax,
            HashMap<Integer, VolumeFullRangeValue> adjustableRange) {
        this.current = current;
        this.nominal = nominal;
        this.offsetRangeMin = offsetRangeMin;
        this.offsetRangeMax = offsetRangeMax;
        this.adjustableRange = adjustableRange;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for null or another type. adjustableRange must be non-null here and in
        // hashCode, because both call methods on it directly.
        if (!(o instanceof DiscreteVolumeRange)) {
            return false;
        }
        DiscreteVolumeRange other = (DiscreteVolumeRange) o;
        return this.current == other.current
            && this.nominal == other.nominal
            && this.offsetRangeMin == other.offsetRangeMin
            && this.offsetRangeMax == other.offsetRangeMax
            && this.adjustableRange.equals(other.adjustableRange);
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 fold, with the map's hash added last; a HashMap's hash is the sum of
        // its entries' hashes, so insertion order does not affect the result.
        int __result = 17;
        __result = 31 * __result + this.current;
        __result = 31 * __result + this.nominal;
        __result = 31 * __result + this.offsetRangeMin;
        __result = 31 * __result + this.offsetRangeMax;
        __result = 31 * __result + this.adjustableRange.hashCode();
        return __result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiscreteVolumeRange");
        sb.append("{current=").append(this.current);
        sb.append(",nominal=").append(this.nominal);
        sb.append(",offsetRangeMin=").append(this.offsetRangeMin);
        sb.append(",offsetRangeMax=").append(this.offsetRangeMax);
        // The map prints as "{key=value, ...}" in its own iteration order.
        sb.append(",adjustableRange=").append(this.adjustableRange);
        sb.append("}");
        return sb.toString();
    }

    public HashMap<Integer, VolumeFullRangeValue> getAdjustableRange() {
        return adjustableRange;
    }

    public int getCurrent() {
        return current;
    }

    public int getNominal() {
        return nominal;
    }

    public int getOffsetRangeMax() {
        return offsetRangeMax;
    }

    public int getOffsetRangeMin() {
        return offsetRangeMin;
    }
}
