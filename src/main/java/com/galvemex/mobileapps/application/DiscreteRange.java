/*
 * Holds an immutable integer range with current and nominal values and minimum and maximum bounds,
 * and compares instances by value. equals and hashCode both use all four fields, so equal ranges
 * hash alike and work as map keys or set members.
 */
package com.galvemex.mobileapps.application;

public final class DiscreteRange {
    /** Value the user gets on moveTo(Down). */
    final int current;
    /** Starting value of a fitting. */
    final int nominal;
    /** Minimum value. */
    final int minimum;
    /** Maximum value. */
    final int maximum;

    public DiscreteRange(
            int current,
            int nominal,
            int minimum,
            int maximum) {
        this.current = current;
        this.nominal = nominal;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is also false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof DiscreteRange)) {
            return false;
        }
        DiscreteRange other = (DiscreteRange) o;
        return this.current == other.current
            && this.nominal == other.nominal
            && this.minimum == other.minimum
            && this.maximum == other.maximum;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiscreteRange");
        sb.append("{current=").append(this.current);
        sb.append(",nominal=").append(this.nominal);
        sb.append(",minimum=").append(this.minimum);
        sb.append(",maximum=").append(this.maximum);
        sb.append("}");
        return sb.toString();
    }

    public int getCurrent() {
        return current;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getNominal() {
        return nominal;
    }

    @Override
    public int hashCode() {
        // Folds the fields with 17 and 31. For example, current=1, nominal=2, minimum=0, maximum=5
        // gives 527+1=528, 528*31+2=16370, 16370*31+0=507470, and 507470*31+5=15731575. Large
        // values wrap silently on int overflow.
        int __result = 17;
        __result = 31 * __result + this.current;
        __result = 31 * __result + this.nominal;
        __result = 31 * __result + this.minimum;
        __result = 31 * __result + this.maximum;
        return __result;
    }
}
